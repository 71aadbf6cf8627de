package com.ca.jalvabex.customer.business.bridge;

/**
 * 交互器顶级接口，这里什么也不用做，让子类实现指定的具体的交互器
 */
interface HybridBridgeInterface { }
