package com.evdelix.app.bean;

/** Group-buy (pin tuan) data of a paid order; no member is read yet. */
public class AssembleBean {
}
