package com.evdelix.app.bean;

/** A sale record of the shop (Gson): an order seen from the seller. */
public class SaleRecordBean extends Order {
}
