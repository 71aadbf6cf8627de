/*
 * Empty abstract base type that the use-case classes extend.
 */
package ca.jalvabex.common.base.usecase

abstract class UseCase
