/*
 * Holds one product price from a gold shop. GoldPriceSelectView reads product, price, degree,
 * change and update time into its rows.
 */
package com.telnetra.appfiance.ygy.data;

/**
 * 金店的一个产品报价
 */
public class GoldPrice {

	/**
	 * id, brandId and createTime are set-only; they have no getters.
	 */
	private String id;
	private String brandId;
	private String product;
	private String price;
	private String degree;
	private String updateTime;
	private String createTime;
	/**
	 * Change is kept as text as received, not derived from price here.
	 */
	private String change;

	public void setId(String id) {
		this.id = id;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getChange() {
		return change;
	}

	public void setChange(String change) {
		this.change = change;
	}
}
