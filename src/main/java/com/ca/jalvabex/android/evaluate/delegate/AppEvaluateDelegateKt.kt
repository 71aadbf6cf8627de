package com.ca.jalvabex.android.evaluate.delegate
