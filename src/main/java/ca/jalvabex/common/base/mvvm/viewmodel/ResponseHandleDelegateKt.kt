package ca.jalvabex.common.base.mvvm.viewmodel
