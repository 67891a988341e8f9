/*
 * Holds one currency's rate against the yuan. RateListAdapter shows name, money and rmb in each
 * row. Only rate is numeric; the other fields are text.
 */
package com.telnetra.appfiance.ygy.data;

/**
 * 人民币汇率：money 外币 = rmb 人民币，rate 为每 100 人民币的外币数
 */
public class RmbPrice {

	private String code;
	private String money;
	private String name;
	private String rmb;
	/**
	 * A float, unlike the text fields, so it can be used directly in arithmetic; it is not derived
	 * from money and rmb here.
	 */
	private float rate;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRmb() {
		return rmb;
	}

	public void setRmb(String rmb) {
		this.rmb = rmb;
	}

	public float getRate() {
		return rate;
	}

	public void setRate(float rate) {
		this.rate = rate;
	}
}
