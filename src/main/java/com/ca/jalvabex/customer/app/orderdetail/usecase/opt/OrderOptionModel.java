package com.ca.jalvabex.customer.app.orderdetail.usecase.opt;

import java.io.Serializable;

/**
 * 订单操作的数据实体基类
 */
public class OrderOptionModel implements Serializable {

}
