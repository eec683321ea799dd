package com.obtabex.healthtongliang.bean;

/**
 * Return type of getOrderDetails. No caller reads a field of it.
 */
public class OrderDetailsBean {
}
