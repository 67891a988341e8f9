#!/usr/bin/env python3
"""Stand-in for the market servers the app calls (quotes, charts, news, calendar, rates, settings).

It holds no data of its own: every answer comes from the data folder given at its start.
HTTP on 127.0.0.1:80: GET /any/path/Name.ext?a=1&b=2 is answered with the file DATA/Name_1_2, or with
the longest of DATA/Name_1, DATA/Name that exists (trailing query values dropped one by one); 404 else.
A query value that lists codes with commas and has no file of its own is answered with the JSON
arrays of its codes joined (DATA/Name_A and DATA/Name_B for code=A,B).
HTTPS on 127.0.0.1:443, the same answers, when a certificate and its key are given (the upgrade check).
UDP on 127.0.0.1:8866 (NetworkUtil's port): a datagram holding a code subscribes its sender, which
is then sent the lines of DATA/push_CODE, one a datagram, every quarter second from half a second on,
over and over for fifteen seconds, as a live feed keeps ticking; "HB" (the heartbeat) is ignored.

Usage: python3 stubs/market_server.py DATA_FOLDER [CERT.pem KEY.pem]
"""
import json, os, socket, ssl, sys, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qsl

DATA = sys.argv[1]
UDP_PORT = 8866


def read(name):
    path = os.path.join(DATA, name)
    if os.path.isfile(path):
        with open(path, "rb") as f:
            return f.read()
    return None


def answer(name, values):
    for n in range(len(values), -1, -1):
        body = read("_".join([name] + values[:n]))
        if body is not None:
            return body
    for i, value in enumerate(values):
        if "," in value:
            parts = [answer(name, values[:i] + [code] + values[i + 1:]) for code in value.split(",")]
            if all(p is not None for p in parts):
                return json.dumps([row for p in parts for row in json.loads(p.decode("utf-8-sig"))],
                                  ensure_ascii=False).encode("utf-8")
    return None


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        name = os.path.splitext(os.path.basename(url.path))[0]
        body = answer(name, [v for _, v in parse_qsl(url.query, keep_blank_values=True)])
        if body is None:
            self.send_error(404)
            return
        self.send_response(200)
        kind = "text/xml" if body.lstrip().startswith(b"<") else "text/plain"
        self.send_header("Content-Type", kind + "; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


def push(sock, code, client):
    lines = [l for l in (read("push_" + code) or b"").decode("utf-8").splitlines() if l.strip()]
    end = time.time() + 15
    time.sleep(0.5)
    while lines and time.time() < end:
        for line in lines:
            sock.sendto(line.encode("utf-8"), client)
            time.sleep(0.25)


def serve_udp():
    sock = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
    sock.bind(("127.0.0.1", UDP_PORT))
    while True:
        data, client = sock.recvfrom(1024)
        code = data.decode("utf-8", "replace").strip()
        if code and code != "HB":
            threading.Thread(target=push, args=(sock, code, client), daemon=True).start()


threading.Thread(target=serve_udp, daemon=True).start()
if len(sys.argv) > 3:
    tls = ThreadingHTTPServer(("127.0.0.1", 443), Handler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(sys.argv[2], sys.argv[3])
    tls.socket = context.wrap_socket(tls.socket, server_side=True)
    threading.Thread(target=tls.serve_forever, daemon=True).start()
ThreadingHTTPServer(("127.0.0.1", 80), Handler).serve_forever()
