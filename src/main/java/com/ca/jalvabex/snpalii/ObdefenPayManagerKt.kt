package com.ca.jalvabex.snpalii
