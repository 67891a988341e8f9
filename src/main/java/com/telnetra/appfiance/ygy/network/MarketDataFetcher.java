/*
 * Fetches market quotes, candle series, economic calendar rows, exchange rates, news, feed
 * sections and brand or product price lists, and turns each JSON or XML response into data objects
 * for the caller. JSON endpoints share one HttpClient and store their latest response in an
 * instance field. The body is read line by line into one string, parsed as a JSONArray or
 * JSONObject, and copied key by key through getStringOrEmpty, which turns a missing key into "".
 * XML endpoints open a URLConnection, build a DOM and read text with getChildText or by walking
 * child nodes. The HttpClient methods print network and JSON errors and return an empty or partly
 * filled result, while the XML methods throw. Quote parsers derive the change and percent change
 * from Last against a previous close, and use the previous settlement instead for AuT+D and AgT+D.
 */
package com.telnetra.appfiance.ygy.network;

import android.content.Context;
import android.os.PowerManager;

import com.telnetra.appfiance.ygy.data.AdInfo;
import com.telnetra.appfiance.ygy.data.ArticleSummary;
import com.telnetra.appfiance.ygy.data.DayQuote;
import com.telnetra.appfiance.ygy.data.EtfQuote;
import com.telnetra.appfiance.ygy.data.GoldPrice;
import com.telnetra.appfiance.ygy.data.GoldStore;
import com.telnetra.appfiance.ygy.data.NewsItem;
import com.telnetra.appfiance.ygy.data.PriceData;
import com.telnetra.appfiance.ygy.data.RmbPrice;
import com.telnetra.appfiance.ygy.data.StockDetail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 
 * 网络请求接口
 */
public class MarketDataFetcher {
	/**
	 * Formats the change amount in most quote paths; for example 2.5f becomes "2.5000", and
	 * 1.23456 becomes "1.2346".
	 */
	private DecimalFormat preciseFormat = new DecimalFormat("0.0000");// 4位小数
	/**
	 * Formats the percent change, and the change amount in fetchQuoteList outside exchange "4";
	 * for example 0.83892 becomes "0.84".
	 */
	private DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");// 2位小数
	/**
	 * Used only by fetchQuoteList, to format the volume difference between neighbouring rows.
	 */
	private DecimalFormat plainFormat = new DecimalFormat("");
	/**
	 * One client is reused by every HttpGet-based fetch on this instance. Only some of those
	 * methods are synchronized, so the ones that are not can run at the same time as the ones that
	 * are.
	 */
	private HttpClient httpClient = new DefaultHttpClient();
	/**
	 * Each HttpClient-based fetch overwrites this field with its own response, and reads it back
	 * only within the same call.
	 */
	private HttpResponse response;
	/**
	 * Static, so the process holds at most one stored lock. Calling setKeepScreenOn(false)
	 * releases whichever lock the last true call stored, so a false call needs an earlier true
	 * call; otherwise the field is null when it is released.
	 */
	private static PowerManager.WakeLock wakeLock;

	/**
	 * Returns "" instead of throwing when the key is absent. Callers therefore see "" for missing
	 * data, and parseFloatSafe later turns that into 0.
	 */
	private String getStringOrEmpty(JSONObject obj, String key) {
		String val = "";
		try {
			val = obj.getString(key);
		} catch (JSONException e) {

		}
		return val;
	}

	/**
	 * Requires the Android WAKE_LOCK permission. With ON_AFTER_RELEASE the screen stays lit
	 * briefly after release instead of turning off at once.
	 */
	public static void setKeepScreenOn(Context context, boolean on) {
		if (on) {
			PowerManager pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
					| PowerManager.ON_AFTER_RELEASE, "==KeepScreenOn==");
			wakeLock.acquire();
		} else {
			wakeLock.release();
			wakeLock = null;
		}
	}

	/**
	 * Parses one JSON quote object into a new PriceData. It returns null when the JSON is
	 * malformed or Code is empty. The data argument is only a fallback source for the previous
	 * close, pre-settle and percent fields when the new object lacks LastClose.
	 */
	public synchronized PriceData parseQuote(String json, PriceData data) {
		PriceData quoteData = new PriceData();
		try {
			JSONObject quoteObj = new JSONObject(json);
			String strCode = getStringOrEmpty(quoteObj, "Code");
			// An object with no Code is treated as "no quote" rather than as an empty PriceData.
			if (strCode == null || "".equals(strCode)) {
				return null;
			}
			// The keys below are copied without conversion, so the PriceData properties hold the
			// server's text as is.
			String time = getStringOrEmpty(quoteObj, "QuoteTime");
			quoteData.setQuoteTime(time);
			quoteData.setLast(getStringOrEmpty(quoteObj, "Last"));
			quoteData.setAmount(getStringOrEmpty(quoteObj, "TurnOver"));
			quoteData.setOpen(getStringOrEmpty(quoteObj, "Open"));
			quoteData.setHigh(getStringOrEmpty(quoteObj, "High"));
			quoteData.setLow(getStringOrEmpty(quoteObj, "Low"));
			quoteData.setTurnover(getStringOrEmpty(quoteObj, "Volume"));
			quoteData.setLastSettle(getStringOrEmpty(quoteObj, "Total"));
			quoteData.setLastClose(getStringOrEmpty(quoteObj, "LastClose"));
			quoteData.setPreSettle(getStringOrEmpty(quoteObj, "LastSettle"));
			quoteData.setCode(getStringOrEmpty(quoteObj, "Code"));
			quoteData.setName(getStringOrEmpty(quoteObj, "Name"));
			quoteData.setUpdownPercent(getStringOrEmpty(quoteObj, "Average"));
			// The Bid/BidLot/Ask/AskLot keys go into these properties by position. fetchQuote uses
			// the same mapping, so change both together to keep the two parsers in step.
			quoteData.setBid((getStringOrEmpty(quoteObj, "Bid1")));
			quoteData.setAsk((getStringOrEmpty(quoteObj, "Bid2")));
			quoteData.setSettlement((getStringOrEmpty(quoteObj, "Bid3")));
			quoteData.setAvgPrice((getStringOrEmpty(quoteObj, "Bid4")));
			quoteData.setOpenVolume(getStringOrEmpty(quoteObj, "Bid5"));
			quoteData.setCloseVolume((getStringOrEmpty(quoteObj, "BidLot1")));
			quoteData.setDayHigh((getStringOrEmpty(quoteObj, "BidLot2")));
			quoteData.setDayLow((getStringOrEmpty(quoteObj, "BidLot3")));
			quoteData.setBidLot4((getStringOrEmpty(quoteObj, "BidLot4")));
			quoteData.setBidLot5((getStringOrEmpty(quoteObj, "BidLot5")));

			quoteData.setWeight((getStringOrEmpty(quoteObj, "Ask1")));
			quoteData.setUnit((getStringOrEmpty(quoteObj, "Ask2")));
			quoteData.setCurrency((getStringOrEmpty(quoteObj, "Ask3")));
			quoteData.setExchange((getStringOrEmpty(quoteObj, "Ask4")));
			quoteData.setMarket((getStringOrEmpty(quoteObj, "Ask5")));
			quoteData.setCategory(getStringOrEmpty(quoteObj, "AskLot1"));
			quoteData.setSession((getStringOrEmpty(quoteObj, "AskLot2")));
			quoteData.setSector(getStringOrEmpty(quoteObj, "AskLot3"));
			quoteData.setRemark((getStringOrEmpty(quoteObj, "AskLot4")));
			quoteData.setSource((getStringOrEmpty(quoteObj, "AskLot5")));
			quoteData.setTtjBuy((getStringOrEmpty(quoteObj, "Buy")));
			quoteData.setTtjSell((getStringOrEmpty(quoteObj, "Sell")));

			// Only a missing LastClose triggers the fallback, and only when an earlier PriceData
			// is passed. Note that the percent field is taken from data.getVolume().
			if ("".equals(quoteData.getLastClose())) {
				if (data != null) {
					quoteData.setLastClose(data.getLastClose());
					quoteData.setPreSettle(data.getPreSettle());
					quoteData.setUpdownPercent(data.getVolume());
				}
			}
			float preClose = 0f;

			// 设置涨跌，设置涨跌幅度
			preClose = parseFloatSafe(quoteData.getLastClose());

			// For these two codes the previous settlement becomes the base, but only when it is
			// non-empty; otherwise LastClose stays the base.
			if ("AuT+D".equals(quoteData.getCode())
					|| "AgT+D".equals(quoteData.getCode())) {
				if (quoteData.getPreSettle() != null
						&& !"".equals(quoteData.getPreSettle())) {
					preClose = parseFloatSafe(quoteData.getPreSettle());
				}
			}
			float last = parseFloatSafe(quoteData.getLast());
			// Example: Last "300.5" with LastClose "298" gives close 2.5 and percent 2.5/298*100 ≈
			// 0.8389, stored as "2.5000" and "0.84".
			float close = last - preClose;
			// The guard avoids dividing by zero when no base price was parsed, and it also gives 0
			// for a negative base.
			float closePercent = preClose > 0 ? ((close) / preClose) * 100 : 0;
			quoteData.setClose(preciseFormat.format(close));
			quoteData.setUpdown(twoDecimalFormat
					.format(closePercent));
		} catch (JSONException e) {
			return null;
		}
		return quoteData;
	}

	public String formatFloat(float value) {
		// Rounds to two decimals by scaling: 3.14159 becomes 314.159, rounds to 314, and gives
		// "3.14". Trailing zeros are not padded, so 2.5 stays "2.5". Math.round(float) returns an
		// int, so values above about 21,474,836 clamp.
		return String.valueOf(Math.round(value * 100) / 100f);
	}

	/**
	 * Takes Unix seconds as text and formats them in the device's default time zone; text that
	 * cannot become a long yields "".
	 */
	public String formatDateMinutes(String src) {
		String ret = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm");
			// Appending "000" turns seconds into milliseconds: "1700000000" becomes 1700000000000.
			Long millis = Long.valueOf(src + "000");
			Date date = new Date(millis);
			ret = sdf.format(date);
		} catch (Exception exp) {
		}
		return ret;
	}

	/**
	 * getElementsByTagName searches every descendant, so this reads the first matching element at
	 * any depth. Only that element's first child node is read, so text split across several nodes
	 * comes back truncated to its first part; a missing element or an empty element gives "".
	 */
	public String getChildText(Element parentEle, String eleName) {
		String ret = "";
		if (parentEle.getElementsByTagName(eleName) != null
				&& parentEle.getElementsByTagName(eleName).item(0) != null
				&& parentEle.getElementsByTagName(eleName).item(0)
						.getFirstChild() != null) {
			ret = parentEle.getElementsByTagName(eleName).item(0)
					.getFirstChild().getNodeValue();
		}
		return ret;
	}

	/**
	 * Scans every descendant named eleName whose "name" attribute equals attribValue and reads
	 * targetEleName inside it. The loop does not stop at a match, so the last match wins, and ""
	 * is returned when nothing matches.
	 */
	public String getAttributeMatchedText(Element parentEle, String eleName,
			String attribValue, String targetEleName) {
		String ret = "";
		NodeList nodes = parentEle.getElementsByTagName(eleName);
		for (int i = 0; i < nodes.getLength(); i++) {
			Element element = (Element) nodes.item(i);
			if (attribValue.equals(element.getAttribute("name"))) {
				ret = getChildText(element, targetEleName);
			}
		}
		return ret;
	}

	/**
	 * 构造列表对象
	 * 
	 * @param url
	 * @return
	 */
	public List fetchQuoteList(String url, String exchange) {
		// Fetches a JSON array of quotes for a list screen. Each row's change is formatted
		// according to the exchange, and Volume is replaced by its difference to the next row.
		List<PriceData> list = new ArrayList<PriceData>();
		HttpGet get = new HttpGet(url);
		try {
			response = httpClient.execute(get);
			// Any status other than 200 skips parsing and returns the empty list.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 获取数据并转换为合格的JSON格式
				StringBuilder builder = new StringBuilder();
				// No charset is given, so the platform default decoding applies. readLine drops
				// the line breaks, which is harmless for JSON whitespace.
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = reader.readLine();
				while (line != null) {
					builder.append(line);
					line = reader.readLine();
				}
				JSONArray jsonArray = new JSONArray(builder.toString());

				// 遍历构造PriceData对象，添加到list中
				for (int i = 0; i < jsonArray.length(); i++) {
					PriceData data = new PriceData();
					// A non-object element in the array throws ClassCastException, which none of
					// the catch blocks below handle.
					JSONObject obj = (JSONObject) jsonArray.get(i);
					data.setCode(getStringOrEmpty(obj, "Code"));
					data.setQuoteTime(getStringOrEmpty(obj, "QuoteTime"));
					data.setOpen(getStringOrEmpty(obj, "Open"));
					data.setHigh(getStringOrEmpty(obj, "High"));
					data.setLast(getStringOrEmpty(obj, "Last"));
					data.setLow(getStringOrEmpty(obj, "Low"));
					data.setLastClose(getStringOrEmpty(obj, "LastClose"));
					data.setPreSettle(getStringOrEmpty(obj, "LastSettle"));

					data.setTurnover(getStringOrEmpty(obj, "Volume"));

					// This base follows the same rule as parseQuote: LastClose, replaced by
					// LastSettle for AuT+D and AgT+D when that is non-empty.
					float preClose = parseFloatSafe(data.getLastClose());

					if ("AuT+D".equals(data.getCode())
							|| "AgT+D".equals(data.getCode())) {
						if (data.getPreSettle() != null
								&& !"".equals(data.getPreSettle())) {
							preClose = parseFloatSafe(data.getPreSettle());
						}
					}

					float last = parseFloatSafe(data.getLast());
					float closePercent = preClose > 0 ? ((last - preClose) / preClose) * 100 : 0;
					float close = last - preClose;
					// Exchange "4" keeps four decimals for every code except USD and USDJPY;
					// everything else gets two. For example, a change of 0.0123 shows as "0.0123"
					// in the first case and "0.01" in the second.
					if (("4".equals(exchange) && !"USD".equals(data.getCode()) && !"USDJPY"
							.equals(data.getCode()))) {
						data.setClose(preciseFormat.format(close));
					} else {
						data.setClose(twoDecimalFormat.format(close));
					}
					data.setUpdown(twoDecimalFormat
							.format(closePercent));
					// Every row except the last gets its Volume minus the next row's Volume; for
					// example 1500 and 1200 give 300. The last row keeps the raw Volume set
					// earlier.
					if (i < jsonArray.length() - 1) {
						float volume = parseFloatSafe(getStringOrEmpty(obj,
								"Volume"));
						JSONObject obj2 = (JSONObject) jsonArray.get(i + 1);
						float volume2 = parseFloatSafe(getStringOrEmpty(obj2,
								"Volume"));
						float volume3 = volume - volume2;
						data.setTurnover(plainFormat
								.format(volume3));
					}

					list.add(data);

				}
			}
			// Rows added before a JSON or IO error stay in the list, because the catch blocks fall
			// through to return the same list.
			return list;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Like fetchQuoteList, but it also keeps Name, TurnOver and Decimal. The change always has
	 * four decimals and Volume is kept raw rather than differenced.
	 */
	public List fetchQuoteListSplit(String url, String codes, String exchanges) {
		List<PriceData> list = new ArrayList<PriceData>();
		HttpGet get = new HttpGet(url);

		try {
			response = httpClient.execute(get);

			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 获取数据并转换为合格的JSON格式
				StringBuilder builder = new StringBuilder();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = reader.readLine();
				while (line != null) {
					builder.append(line);
					line = reader.readLine();
				}
				JSONArray jsonArray = new JSONArray(builder.toString());

				// 遍历构造PriceData对象，添加到list中
				for (int i = 0; i < jsonArray.length(); i++) {
					PriceData data = new PriceData();
					JSONObject obj = (JSONObject) jsonArray.get(i);
					data.setQuoteTime(getStringOrEmpty(obj, "QuoteTime"));
					data.setOpen(getStringOrEmpty(obj, "Open"));
					data.setHigh(getStringOrEmpty(obj, "High"));
					data.setLast(getStringOrEmpty(obj, "Last"));
					data.setAmount(getStringOrEmpty(obj, "TurnOver"));
					data.setLow(getStringOrEmpty(obj, "Low"));
					data.setName(getStringOrEmpty(obj, "Name"));
					data.setCode(getStringOrEmpty(obj, "Code"));
					data.setLastClose(getStringOrEmpty(obj, "LastClose"));
					data.setPreSettle(getStringOrEmpty(obj, "LastSettle"));

					// The Decimal key is stored in the holdings property.
					data.setHoldings(getStringOrEmpty(obj, "Decimal"));
					data.setTurnover(getStringOrEmpty(obj, "Volume"));
					data.setHoldings(getStringOrEmpty(obj, "Decimal"));

					// Same base-price rule as parseQuote: LastClose, or LastSettle for AuT+D and
					// AgT+D when that is non-empty.
					float preClose = 0f;
					preClose = parseFloatSafe(data.getLastClose());

					if ("AuT+D".equals(data.getCode())
							|| "AgT+D".equals(data.getCode())) {
						if (data.getPreSettle() != null
								&& !"".equals(data.getPreSettle())) {
							preClose = parseFloatSafe(data.getPreSettle());
						}
					}

					float last = parseFloatSafe(data.getLast());
					float close = last - preClose;
					float closePercent = 0;
					if (preClose > 0) {
						closePercent = ((close) / preClose) * 100;
					}
					String code = data.getCode();
					String[] codeList = codes.split(",");
					for (int j = 0; j < codeList.length; j++) {
						if (code.equals(codeList[j])) {
						}
					}

					exchanges.split(",");

					// The change is formatted with four decimals regardless of exchange, and the
					// percent with two.
					data.setClose(preciseFormat.format(close));
					data.setUpdown(twoDecimalFormat
							.format(closePercent));
					list.add(data);

				}
			}
			return list;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 获取单个对象
	 * 
	 * @param url
	 * @return
	 */
	public PriceData fetchQuote(String url, String exchange) {
		// Returns the first parsed row, or a blank PriceData when the request fails or the array
		// is empty, so callers never get null from here.
		List<PriceData> list = new ArrayList<PriceData>();
		PriceData quoteData = new PriceData();
		HttpGet get = new HttpGet(url);
		try {
			response = httpClient.execute(get);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 获取数据并转换为合格的JSON格式
				StringBuilder builder = new StringBuilder();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = reader.readLine();
				while (line != null) {
					builder.append(line);
					line = reader.readLine();
				}

				JSONArray jsonArray = new JSONArray(builder.toString());

				// 遍历构造PriceData对象，添加到list中
				for (int i = 0; i < jsonArray.length(); i++) {
					PriceData data = new PriceData();
					JSONObject obj = (JSONObject) jsonArray.get(i);
					String time = getStringOrEmpty(obj, "QuoteTime");
					data.setQuoteTime(time);

					data.setLast(getStringOrEmpty(obj, "Last"));
					data.setAmount(getStringOrEmpty(obj, "TurnOver"));
					data.setOpen(getStringOrEmpty(obj, "Open"));
					data.setHigh(getStringOrEmpty(obj, "High"));
					data.setLow(getStringOrEmpty(obj, "Low"));
					data.setTurnover(getStringOrEmpty(obj, "Volume"));
					data.setLastClose(getStringOrEmpty(obj, "LastClose"));
					data.setPreSettle(getStringOrEmpty(obj, "LastSettle"));

					data.setCode(getStringOrEmpty(obj, "Code"));
					data.setUpdownPercent(getStringOrEmpty(obj, "Average"));
					data.setBid((getStringOrEmpty(obj, "Bid1")));
					data.setAsk((getStringOrEmpty(obj, "Bid2")));
					data.setSettlement((getStringOrEmpty(obj, "Bid3")));
					data.setAvgPrice((getStringOrEmpty(obj, "Bid4")));
					data.setOpenVolume(getStringOrEmpty(obj, "Bid5"));
					data.setCloseVolume((getStringOrEmpty(obj, "BidLot1")));
					data.setDayHigh((getStringOrEmpty(obj, "BidLot2")));
					data.setDayLow((getStringOrEmpty(obj, "BidLot3")));
					data.setBidLot4((getStringOrEmpty(obj, "BidLot4")));
					data.setBidLot5((getStringOrEmpty(obj, "BidLot5")));

					data.setWeight((getStringOrEmpty(obj, "Ask1")));
					data.setUnit((getStringOrEmpty(obj, "Ask2")));
					data.setCurrency((getStringOrEmpty(obj, "Ask3")));
					data.setExchange((getStringOrEmpty(obj, "Ask4")));
					data.setMarket((getStringOrEmpty(obj, "Ask5")));
					data.setCategory(getStringOrEmpty(obj, "AskLot1"));
					data.setSession((getStringOrEmpty(obj, "AskLot2")));
					data.setSector(getStringOrEmpty(obj, "AskLot3"));
					data.setRemark((getStringOrEmpty(obj, "AskLot4")));
					data.setSource((getStringOrEmpty(obj, "AskLot5")));

					float preClose = 0f;
					preClose = parseFloatSafe(data.getLastClose());

					// Unlike the other parsers, the settlement replaces LastClose here even when
					// it is "". The base then becomes 0, and the percent falls back to 0.
					if ("AuT+D".equals(data.getCode())
							|| "AgT+D".equals(data.getCode())) {
						preClose = parseFloatSafe(data.getPreSettle());
					}

					data.setTtjBuy(getStringOrEmpty(obj, "Buy"));
					data.setTtjSell(getStringOrEmpty(obj, "Sell"));

					float last = parseFloatSafe(data.getLast());
					float close = last - preClose;
					float closePercent = 0;
					if (preClose > 0) {
						closePercent = ((close) / preClose) * 100;
					}

					data.setClose(preciseFormat.format(close));

					data.setUpdown(twoDecimalFormat
							.format(closePercent));
					// As in fetchQuoteList, each row except the last turns Volume into its
					// difference to the next row. String.valueOf gives text such as "300.0" rather
					// than the pattern-formatted value.
					if (i < jsonArray.length() - 1) {
						float volume = parseFloatSafe(getStringOrEmpty(obj,
								"Volume"));
						JSONObject obj2 = (JSONObject) jsonArray.get(i + 1);
						float volume2 = parseFloatSafe(getStringOrEmpty(obj2,
								"Volume"));
						float volume3 = volume - volume2;
						data.setTurnover(String.valueOf(volume3));
					}

					list.add(data);

				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Only the first row is kept, even though the differencing above looked at the second one.
		if (list.size() > 0) {
			return list.get(0);
		}

		return quoteData;
	}

	/**
	 * Same seconds-to-milliseconds conversion as formatDateMinutes, but shows only the time of
	 * day, for example "09:30:00", in the default time zone.
	 */
	public String formatTimeOfDay(String src) {
		String ret = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
			Long millis = Long.valueOf(src + "000");
			Date date = new Date(millis);
			ret = sdf.format(date);
		} catch (Exception exp) {
		}
		return ret;
	}

	/**
	 * @param src
	 *            秒级时间戳
	 * @return "MM/dd/yyyy HH:mm:ss"
	 */
	public String formatDateTimeSeconds(String src) {
		// Returns "" on unparsable input; candle dates are formatted with this method.
		String ret = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(
					"MM/dd/yyyy HH:mm:ss");
			Long millis = Long.valueOf(src + "000");
			Date date = new Date(millis);
			ret = sdf.format(date);
		} catch (Exception exp) {
		}
		return ret;
	}

	/**
	 * 
	 * 构造列表对象（含振幅）
	 * 
	 * @param url
	 * @return
	 */
	public List fetchQuoteListAmplitude(String url, String key) {
		// Parses a quote list that includes Buy, Sell and Amplitude. It always uses LastClose as
		// the base, with no AuT+D or AgT+D special case, and it does not difference Volume.
		List<PriceData> list = new ArrayList<PriceData>();
		HttpGet get = new HttpGet(url);
		try {
			response = httpClient.execute(get);

			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 获取数据并转换为合格的JSON格式
				StringBuilder builder = new StringBuilder();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = reader.readLine();
				while (line != null) {
					builder.append(line);
					line = reader.readLine();
				}
				JSONArray jsonArray = new JSONArray(builder.toString());

				// 遍历构造PriceData对象，添加到list中
				for (int i = 0; i < jsonArray.length(); i++) {
					PriceData data = new PriceData();
					JSONObject obj = (JSONObject) jsonArray.get(i);
					data.setQuoteTime(getStringOrEmpty(obj, "QuoteTime"));
					data.setHoldings(getStringOrEmpty(obj, "Decimal"));
					data.setOpen(getStringOrEmpty(obj, "Open"));
					data.setHigh(getStringOrEmpty(obj, "High"));
					data.setLast(getStringOrEmpty(obj, "Last"));
					data.setLow(getStringOrEmpty(obj, "Low"));
					data.setName(getStringOrEmpty(obj, "Name"));
					data.setCode(getStringOrEmpty(obj, "Code"));
					data.setLastClose(getStringOrEmpty(obj, "LastClose"));
					data.setPreSettle(getStringOrEmpty(obj, "LastSettle"));

					data.setTtjBuy(getStringOrEmpty(obj, "Buy"));
					data.setTtjSell(getStringOrEmpty(obj, "Sell"));
					data.setTtjAmplitude(getStringOrEmpty(obj, "Amplitude"));
					data.setHoldings(getStringOrEmpty(obj, "Decimal"));

					float preClose = 0f;
					preClose = parseFloatSafe(data.getLastClose());
					float last = parseFloatSafe(data.getLast());
					// Example: Last 10.5 with LastClose 10 gives close "0.5000" and percent
					// "5.00".
					float close = last - preClose;

					float closePercent = 0;
					if (preClose > 0) {
						closePercent = ((close) / preClose) * 100;
					}
					data.setClose(preciseFormat.format(close));
					data.setUpdown(twoDecimalFormat
							.format(closePercent));
					list.add(data);
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Null, "", or text such as "1,234" makes Float.valueOf throw, and the result is 0. Leading
	 * and trailing whitespace is accepted.
	 */
	public float parseFloatSafe(String value) {
		float retVal = 0;
		try {
			retVal = Float.valueOf(value);
		} catch (Exception e) {

		}
		return retVal;
	}

	/**
	 * 获取K线图的数据
	 * 
	 * @param url
	 * @return
	 */
	public List fetchCandles(String url) {
		// Fetches candle rows. Keys are stored by position in StockDetail: the raw date seconds go
		// into name, the formatted date into open, and close, open, high, low and volume into
		// close, high, low, volume and buy. Readers of these objects depend on that layout.
		List<StockDetail> list = new ArrayList<StockDetail>();
		HttpGet get = new HttpGet(url);
		try {
			response = httpClient.execute(get);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 获取数据并转换为合格的JSON格式
				StringBuilder builder = new StringBuilder();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = reader.readLine();
				while (line != null) {
					builder.append(line);
					line = reader.readLine();
				}
				JSONArray jsonArray = new JSONArray(builder.toString());

				// 遍历构造StockDetail对象，添加到list中
				for (int i = 0; i < jsonArray.length(); i++) {
					StockDetail data = new StockDetail();
					JSONObject obj = (JSONObject) jsonArray.get(i);

					data.setName(getStringOrEmpty(obj, "date"));
					// Reads back the raw seconds set just above, so the two setters must stay in
					// this order.
					data.setOpen(formatDateTimeSeconds(data.getName()));
					data.setClose(getStringOrEmpty(obj, "close"));
					data.setHigh(getStringOrEmpty(obj, "open"));
					data.setLow(getStringOrEmpty(obj, "high"));
					data.setVolume(getStringOrEmpty(obj, "low"));
					data.setBuy(getStringOrEmpty(obj, "volume"));
					list.add(data);
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Parses candle rows with exactly the same field layout as fetchCandles; keep the two in step.
	 */
	public List fetchCandleHistory(String url) {
		List<StockDetail> list = new ArrayList<StockDetail>();
		HttpGet get = new HttpGet(url);
		try {
			response = httpClient.execute(get);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) { // 判断是否请求成功
				// 获取数据并转换为合格的JSON格式

				StringBuilder builder = new StringBuilder();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = reader.readLine();
				while (line != null) {
					builder.append(line);
					line = reader.readLine();
				}
				JSONArray jsonArray = new JSONArray(builder.toString());
				// 遍历构造StockDetail对象，添加到list中
				for (int i = 0; i < jsonArray.length(); i++) {
					StockDetail data = new StockDetail();
					JSONObject obj = (JSONObject) jsonArray.get(i);
					data.setName(getStringOrEmpty(obj, "date"));
					data.setOpen(formatDateTimeSeconds(data.getName()));
					data.setClose(getStringOrEmpty(obj, "close"));
					data.setHigh(getStringOrEmpty(obj, "open"));
					data.setLow(getStringOrEmpty(obj, "high"));
					data.setVolume(getStringOrEmpty(obj, "low"));
					data.setBuy(getStringOrEmpty(obj, "volume"));
					list.add(data);
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Fetches economic calendar rows into DayQuote, storing Time, Country, Item, Importance,
	 * LastValue, Prediction and Actual in the code, name, quoteTime, low, last, close and high
	 * properties.
	 */
	public synchronized List fetchCalendarEvents(String url) {
		List<DayQuote> list = new ArrayList<DayQuote>();
		HttpGet get = new HttpGet(url);
		try {
			response = httpClient.execute(get);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 获取数据并转换为合格的JSON格式
				StringBuilder builder = new StringBuilder();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = reader.readLine();

				while (line != null) {
					builder.append(line);
					line = reader.readLine();
				}

				JSONArray jsonArray = new JSONArray(builder.toString());

				// 遍历构造DayQuote对象，添加到list中
				for (int i = 0; i < jsonArray.length(); i++) {
					DayQuote data = new DayQuote();
					JSONObject obj = (JSONObject) jsonArray.get(i);
					data.setCode(getStringOrEmpty(obj, "Time"));
					data.setName(getStringOrEmpty(obj, "Country"));
					data.setQuoteTime(getStringOrEmpty(obj, "Item"));
					data.setLow(getStringOrEmpty(obj, "Importance"));
					data.setLast(getStringOrEmpty(obj, "LastValue"));
					data.setClose(getStringOrEmpty(obj, "Prediction"));
					data.setHigh(getStringOrEmpty(obj, "Actual"));
					list.add(data);
				}
				// The abort and the close run only after a successful parse; an exception earlier
				// skips them.
				get.abort();
				reader.close();
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;

	}

	/**
	 * Parses an RSS-like XML feed in which each item element becomes a NewsItem. The ID child is
	 * stored as the link. IO and parse errors propagate to the caller.
	 */
	public List fetchNews(String url) throws IOException,
			ParserConfigurationException, SAXException {
		List<NewsItem> list = new ArrayList<NewsItem>();

		URL urlObj = new URL(url);
		URLConnection conn = urlObj.openConnection();
		conn.setRequestProperty("accept", "text/xml");

		InputStream in = conn.getInputStream();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document;
		try {
			// The finally block closes the stream whether or not parsing succeeds.
			document = builder.parse(in);
		} finally {
			in.close();
		}

		NodeList items = document.getElementsByTagName("item");
		for (int i = 0; i < items.getLength(); i++) {
			NewsItem data = new NewsItem();
			Element eleItem = (Element) items.item(i);
			data.setTitle(getChildText(eleItem, "title"));
			data.setTime(getChildText(eleItem, "pubDate"));
			data.setLink(getChildText(eleItem, "ID"));
			data.setImg(getChildText(eleItem, "Img"));
			list.add(data);
		}
		return list;
	}

	/**
	 * Parses brand elements into GoldStore objects. Only direct child nodes are examined, unlike
	 * getChildText, which searches at any depth. Child names are compared case-sensitively.
	 */
	public List fetchBrands(String url) throws IOException,
			ParserConfigurationException, SAXException {

		List<GoldStore> list = new ArrayList<GoldStore>();
		URL urlObj = new URL(url);
		URLConnection conn = urlObj.openConnection();

		InputStream in = conn.getInputStream();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document;
		try {
			document = builder.parse(in);
		} finally {
			in.close();
		}
		NodeList items = document.getElementsByTagName("brand");

		for (int i = 0; i < items.getLength(); i++) {
			GoldStore data = new GoldStore();
			Element eleItem = (Element) items.item(i);
			NodeList nodes = eleItem.getChildNodes();

			for (int j = 0; j < nodes.getLength(); j++) {
				// getTextContent of an empty id element gives "".
				if ("id".equals(nodes.item(j).getNodeName()))
					data.setId(nodes.item(j).getTextContent());
				else if ("name".equals(nodes.item(j).getNodeName())) {
					// A name element with no child node throws when its first child is read, and
					// the catch leaves the name unset instead of dropping the brand.
					try {
						data.setName(nodes.item(j).getFirstChild()
								.getNodeValue());
					} catch (Exception e) {

					}

				}

			}

			list.add(data);
		}

		return list;
	}

	/**
	 * Parses QUOTE elements into GoldPrice objects from their direct children with uppercase tag
	 * names. Unknown tags are ignored, and when a tag repeats, the later value overwrites the
	 * earlier one.
	 */
	public List fetchProducts(String url) throws IOException,
			ParserConfigurationException, SAXException {
		List<GoldPrice> list = new ArrayList<GoldPrice>();

		URL urlObj = new URL(url);
		URLConnection conn = urlObj.openConnection();

		InputStream in = conn.getInputStream();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document;
		try {
			document = builder.parse(in);
		} finally {
			in.close();
		}
		NodeList items = document.getElementsByTagName("QUOTE");

		for (int i = 0; i < items.getLength(); i++) {
			GoldPrice data = new GoldPrice();
			Element eleItem = (Element) items.item(i);
			NodeList nodes = eleItem.getChildNodes();

			for (int j = 0; j < nodes.getLength(); j++) {
				if ("ID".equals(nodes.item(j).getNodeName()))
					data.setId(nodes.item(j).getTextContent());
				else if ("BRANDID".equals(nodes.item(j).getNodeName()))
					data.setBrandId(nodes.item(j).getTextContent());
				else if ("PRODUCT".equals(nodes.item(j).getNodeName()))
					data.setProduct(nodes.item(j).getTextContent());
				else if ("PRICE".equals(nodes.item(j).getNodeName()))
					data.setPrice(nodes.item(j).getTextContent());
				else if ("DEGREE".equals(nodes.item(j).getNodeName()))
					data.setDegree(nodes.item(j).getTextContent());
				else if ("UPDATETIME".equals(nodes.item(j).getNodeName()))
					data.setUpdateTime(nodes.item(j).getTextContent());
				else if ("CREATETIME".equals(nodes.item(j).getNodeName()))
					data.setCreateTime(nodes.item(j).getTextContent());
				else if ("CHANGE".equals(nodes.item(j).getNodeName()))
					data.setChange(nodes.item(j).getTextContent());
			}

			list.add(data);
		}

		return list;
	}

	/**
	 * Fetches exchange rates into RmbPrice objects, with each rate derived from the money and rmb
	 * fields. Bodies beginning with a byte-order mark are accepted.
	 */
	public synchronized List fetchExchangeRates(String url) {
		List<RmbPrice> list = new ArrayList<RmbPrice>();
		HttpGet get = new HttpGet(url);
		try {
			response = httpClient.execute(get);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 获取数据并转换为合格的JSON格式
				StringBuilder builder = new StringBuilder();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = reader.readLine();
				while (line != null) {
					builder.append(line);
					line = reader.readLine();
				}
				JSONArray jsonArray = null;
				String js = builder.toString();
				
				// 去掉开头的BOM
				if (js.startsWith("\ufeff")) {
					js = js.substring(1);
				}
				jsonArray = new JSONArray(js.trim());
				// 遍历构造RmbPrice对象，添加到list中 
				
				RmbPrice data2 = new RmbPrice();
				data2.setCode("CNY");
				data2.setMoney("100");
				data2.setName("人民币");
				data2.setRmb("100");
				data2.setRate(1f);

				for (int i = 0; i < jsonArray.length(); i++) {
					RmbPrice data = new RmbPrice();
					JSONObject obj = (JSONObject) jsonArray.get(i);
					data.setCode(getStringOrEmpty(obj, "code"));
					data.setMoney(getStringOrEmpty(obj, "money"));
					data.setName(getStringOrEmpty(obj, "name"));
					data.setRmb(getStringOrEmpty(obj, "rmb"));
					// The rate is 100*money/rmb rounded to two decimals; for example, money "100"
					// with rmb "690" gives 14.4927..., stored as 14.49. An empty or non-numeric
					// money or rmb makes parseFloat throw NumberFormatException, which the catch
					// blocks here do not handle, so it reaches the caller.
					data.setRate(Float.parseFloat(twoDecimalFormat
							.format(100 * Float.parseFloat(data.getMoney())
									/ Float.parseFloat(data.getRmb()))));
					list.add(data);
				}
				get.abort();
				reader.close();
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;

	}

	/**
	 * 解析XML中的数据点列表
	 * 
	 */
	public List fetchIndexPoints(String url) throws IOException,
			ParserConfigurationException, SAXException {
		List<EtfQuote> list = new ArrayList<EtfQuote>();

		URL urlObj = new URL(url);
		URLConnection conn = urlObj.openConnection();
		conn.setRequestProperty("accept", "text/xml");

		InputStream in = conn.getInputStream();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document;
		try {
			document = builder.parse(in);
		} finally {
			in.close();
		}

		NodeList items = document.getElementsByTagName("item");
		for (int i = 0; i < items.getLength(); i++) {
			EtfQuote data = new EtfQuote();
			Element eleItem = (Element) items.item(i);
			data.setTime(getChildText(eleItem, "time"));
			data.setValue(getChildText(eleItem, "val"));
			data.setPreValue(getChildText(eleItem, "preVal"));
			data.setAmplitude(getChildText(eleItem, "amplitude"));
			list.add(data);
		}
		return list;

	}

	/**
	 * Reads a single JSON object with version and per-platform show and URL flags. On failure it
	 * returns an AdInfo whose fields are left unset, never null.
	 */
	public AdInfo fetchVersionInfo(String url) {
		List<PriceData> list = new ArrayList<PriceData>();
		HttpGet get = new HttpGet(url);
		AdInfo data = new AdInfo();
		try {
			response = httpClient.execute(get);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 获取数据并转换为合格的JSON格式
				StringBuilder builder = new StringBuilder();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = reader.readLine();
				while (line != null) {
					builder.append(line);
					line = reader.readLine();
				}
				// If the top-level value is not an object, the cast throws ClassCastException,
				// which the catch blocks do not handle.
				JSONObject obj = (JSONObject) new JSONTokener(builder.toString())
						.nextValue();
				data.setVersion(getStringOrEmpty(obj, "version"));
				data.setAndroidShow(getStringOrEmpty(obj, "android_show"));
				data.setAndroidUrl(getStringOrEmpty(obj, "android_url"));
				data.setAndroidPadShow(getStringOrEmpty(obj, "androidpad_show"));
				data.setAndroidPadUrl(getStringOrEmpty(obj, "androidpad_url"));
				data.setModifyDate(getStringOrEmpty(obj, "describe_modify_date"));
				data.setExpireDate(getStringOrEmpty(obj, "describe_expire_date"));
				return data;
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Parses a JSON object with three arrays, read in the order market, news_detail, module. Each
	 * entry's title property holds its section name, so callers can tell the sections apart in one
	 * flat list.
	 */
	public synchronized List fetchFeedEntries(String url) {
		List<ArticleSummary> list = new ArrayList<ArticleSummary>();
		HttpGet get = new HttpGet(url);
		try {

			response = httpClient.execute(get);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				
				// 获取数据并转换为合格的JSON格式
				StringBuilder builder = new StringBuilder();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = reader.readLine();
				while (line != null) {
					builder.append(line);
					line = reader.readLine();
				}
				
				JSONObject name = (JSONObject) new JSONTokener(builder.toString()
						.trim()).nextValue();
				// 遍历构造ArticleSummary对象，添加到list中
				JSONArray jsonArray1 = name.getJSONArray("market");
				for (int i = 0; i < jsonArray1.length(); i++) {
					ArticleSummary data = new ArticleSummary();
					JSONObject obj = (JSONObject) jsonArray1.get(i);
					data.setTitle("market");
					data.setImageUrl(getStringOrEmpty(obj, "key"));
					data.setLink(getStringOrEmpty(obj, "url"));
					// Each entry's own title goes into the time property and its key into
					// imageUrl. The market entries do not get author or description.
					data.setTime(getStringOrEmpty(obj, "title"));
					list.add(data);
				}

				JSONArray jsonArray = name.getJSONArray("news_detail");

				// 遍历构造ArticleSummary对象，添加到list中
				for (int i = 0; i < jsonArray.length(); i++) {
					ArticleSummary data = new ArticleSummary();

					JSONObject obj = (JSONObject) jsonArray.get(i);
					data.setTitle("news_detail");
					data.setImageUrl(getStringOrEmpty(obj, "key"));
					data.setLink(getStringOrEmpty(obj, "url"));
					data.setTime(getStringOrEmpty(obj, "title"));
					data.setAuthor(getStringOrEmpty(obj, "image_url"));
					data.setDescription(getStringOrEmpty(obj, "type"));

					list.add(data);
				}

				JSONArray jsonArray2 = name.getJSONArray("module");

				for (int i = 0; i < jsonArray2.length(); i++) {
					ArticleSummary data = new ArticleSummary();

					JSONObject obj = (JSONObject) jsonArray2.get(i);
					data.setTitle("module");
					data.setImageUrl(getStringOrEmpty(obj, "key"));
					data.setLink(getStringOrEmpty(obj, "url"));
					data.setTime(getStringOrEmpty(obj, "title"));
					data.setAuthor(getStringOrEmpty(obj, "image_url"));
					data.setDescription(getStringOrEmpty(obj, "type"));

					list.add(data);
				}
				get.abort();
				reader.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;

	}

	public String fetchRawText(String url) {
		// "0" is what the caller receives when the status is not 200 or the request fails, so it
		// cannot be told apart from a body that is literally "0".
		String result = "0";
		HttpGet get = new HttpGet(url);
		try {
			response = httpClient.execute(get);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) { // 判断是否请求成功

				StringBuilder builder = new StringBuilder();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = reader.readLine();
				while (line != null) {
					builder.append(line);
					line = reader.readLine();
				}
				// Lines are joined without separators, so a multi-line body comes back as one
				// line.
				return builder.toString();

			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

}
