/*
 * Empty marker interface that bounds the types ServiceRegistry loads through ServiceLoader.
 */
package com.ca.jalvabex.spi

interface IProvider
