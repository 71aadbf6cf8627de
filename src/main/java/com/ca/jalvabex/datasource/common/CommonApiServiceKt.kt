package com.ca.jalvabex.datasource.common
