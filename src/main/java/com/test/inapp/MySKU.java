/*
 * Maps purchase SKU strings to enum constants with quantities and keeps every SKU in one static
 * set that getAll hands out directly.
 */
package com.test.inapp;

import java.util.HashSet;
import java.util.Set;

public  enum MySKU {
	removeadd("",1), Lives3("asndfj382ry8fhuwf832re2r92ru02rjd",3);

	private static Set<String> SKUS = new HashSet<String>();
 
	static {
		SKUS.add(removeadd.getSku());
		SKUS.add(Lives3.getSku());
	}
 
	private String sku;
 
	private int quantity;
 
	private MySKU(String sku,int quantity) {
		this.sku = sku;
		this.quantity = quantity;
	}
	
 
	/**
	 * Returns null for an unknown or null SKU, since equals is false for both.
	 */
	public static MySKU valueForSKU(String sku) {
		if (removeadd.getSku().equals(sku)) {
			return removeadd;
		} 
		else if(Lives3.getSku().equals(sku)) {
			return Lives3;
		}
		return null;
	}

 
	public String getSku() {
		return sku;
	}

	public int getQuantity() {
		return quantity;
	}

 
	public static Set<String> getAll() {
		return SKUS;
	}
}
