package com.obdefen.billpay

/** 出错责任方。 */
enum class Blame { HOST, OBDEFEN, USER, DEVICE }
