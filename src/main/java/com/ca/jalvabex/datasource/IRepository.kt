/*
 * Declares an empty marker interface for repositories.
 */
package com.ca.jalvabex.datasource

interface IRepository
