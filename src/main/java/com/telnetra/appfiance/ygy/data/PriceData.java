/*
 * Holds one quote snapshot with every value kept as text: price levels, volumes, settlement, bid
 * and ask, and descriptive fields. Some fields have getters; many are set-only. No field is parsed
 * or validated, so numeric use needs parsing, and NumberFormats can format the result.
 */
package com.telnetra.appfiance.ygy.data;

/**
 * 行情数据
 */
public class PriceData {

	/**
	 * Quote time as received, not parsed into a date.
	 */
	private String quoteTime;
	/**
	 * Latest price text; no change or percent is calculated from it here.
	 */
	private String last;
	/**
	 * Set-only: amount has no getter.
	 */
	private String amount;
	private String open;
	private String high;
	private String low;
	private String turnover;
	private String lastSettle;
	private String lastClose;
	private String preSettle;
	private String code;
	private String name;
	/**
	 * Stored as given, not derived from last and lastClose.
	 */
	private String updownPercent;
	private String bid;
	private String ask;
	private String settlement;
	private String avgPrice;
	private String openVolume;
	private String closeVolume;
	private String dayHigh;
	private String dayLow;
	/**
	 * bidLot4 and bidLot5 are set-only, like most fields below, and kept exactly as passed.
	 */
	private String bidLot4;
	private String bidLot5;
	private String weight;
	private String unit;
	private String currency;
	private String exchange;
	private String market;
	private String category;
	private String session;
	private String sector;
	private String remark;
	private String source;
	/**
	 * ttjBuy, ttjSell and ttjAmplitude are set-only text fields.
	 */
	private String ttjBuy;
	private String ttjSell;
	private String close;
	private String updown;
	/**
	 * Holdings text as received; getHoldings returns it unchanged.
	 */
	private String holdings;
	private String ttjAmplitude;
	private String volume;

	public String getQuoteTime() {
		return quoteTime;
	}

	public void setQuoteTime(String quoteTime) {
		this.quoteTime = quoteTime;
	}

	public String getLast() {
		return last;
	}

	public void setLast(String last) {
		this.last = last;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getOpen() {
		return open;
	}

	public void setOpen(String open) {
		this.open = open;
	}

	public String getHigh() {
		return high;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	public String getLow() {
		return low;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public String getTurnover() {
		return turnover;
	}

	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}

	public void setLastSettle(String lastSettle) {
		this.lastSettle = lastSettle;
	}

	public String getLastClose() {
		return lastClose;
	}

	public void setLastClose(String lastClose) {
		this.lastClose = lastClose;
	}

	public String getPreSettle() {
		return preSettle;
	}

	public void setPreSettle(String preSettle) {
		this.preSettle = preSettle;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUpdownPercent() {
		return updownPercent;
	}

	public void setUpdownPercent(String updownPercent) {
		this.updownPercent = updownPercent;
	}

	/**
	 * The setters from setBid down to setTtjSell only store the value; no getter reads these
	 * fields.
	 */
	public void setBid(String bid) {
		this.bid = bid;
	}

	public void setAsk(String ask) {
		this.ask = ask;
	}

	public void setSettlement(String settlement) {
		this.settlement = settlement;
	}

	public void setAvgPrice(String avgPrice) {
		this.avgPrice = avgPrice;
	}

	public void setOpenVolume(String openVolume) {
		this.openVolume = openVolume;
	}

	public void setCloseVolume(String closeVolume) {
		this.closeVolume = closeVolume;
	}

	public void setDayHigh(String dayHigh) {
		this.dayHigh = dayHigh;
	}

	public void setDayLow(String dayLow) {
		this.dayLow = dayLow;
	}

	public void setBidLot4(String bidLot4) {
		this.bidLot4 = bidLot4;
	}

	public void setBidLot5(String bidLot5) {
		this.bidLot5 = bidLot5;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setTtjBuy(String ttjBuy) {
		this.ttjBuy = ttjBuy;
	}

	public void setTtjSell(String ttjSell) {
		this.ttjSell = ttjSell;
	}

	public String getClose() {
		return close;
	}

	public void setClose(String close) {
		this.close = close;
	}

	public String getUpdown() {
		return updown;
	}

	public void setUpdown(String updown) {
		this.updown = updown;
	}

	public String getHoldings() {
		return holdings;
	}

	public void setHoldings(String holdings) {
		this.holdings = holdings;
	}

	public void setTtjAmplitude(String ttjAmplitude) {
		this.ttjAmplitude = ttjAmplitude;
	}

	public String getVolume() {
		return volume;
	}
}
