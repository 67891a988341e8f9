/*
 * Keeps one shared UDP socket in static fields. openSocket creates the socket if it is missing or
 * closed, and makes a fresh 1024-byte receive packet. connect sends the code as UTF-8 to the quote
 * server and builds a heartbeat packet for the same address. closeSocket closes the socket.
 * connect uses socket directly, so openSocket has to run first.
 */
package com.telnetra.appfiance.ygy.network;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

/**
 * 行情推送的 UDP 连接：向行情服务器订阅一个代码，之后服务器逐条推送该代码的行情 JSON
 */
public class NetworkUtil {

	public static final String QUOTE_HOST = "udp.fx678.com";
	public static final int QUOTE_PORT = 8866;

	public static DatagramSocket socket;
	public static DatagramPacket receivePacket;
	public static DatagramPacket heartbeatPacket;
	public static byte[] heartbeatData = "HB".getBytes();

	public static synchronized void openSocket() {
		try {
			// Reuses an open socket and replaces a closed one.
			if (socket == null || socket.isClosed()) {
				socket = new DatagramSocket();
			}
			// Replaced on each call; datagrams longer than 1024 bytes are cut to that length when
			// received into it.
			receivePacket = new DatagramPacket(new byte[1024], 1024);
		} catch (SocketException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 订阅代码 code 的行情（在 UI 线程以外调用）
	 */
	public static void connect(String code) throws IOException {
		InetSocketAddress server = new InetSocketAddress(QUOTE_HOST, QUOTE_PORT);
		// Encoded as UTF-8, so a non-ASCII code takes more bytes than characters.
		byte[] data = code.getBytes("UTF-8");
		// The heartbeat goes to the same server address as the subscription.
		heartbeatPacket = new DatagramPacket(heartbeatData, heartbeatData.length, server);
		socket.send(new DatagramPacket(data, data.length, server));
	}

	public static synchronized void closeSocket() {
		if (socket != null) {
			// socket stays non-null after close; openSocket checks isClosed to replace it.
			socket.close();
		}
	}
}
