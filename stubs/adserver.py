#!/usr/bin/env python3
"""Stand-in for the ad-id server that SplashScreen asks for the app's ad unit ids.

POST /Main/Avts_List with {"app_name": NAME} answers 200 and the banner and fullscreen id arrays
that the data file holds for NAME; a name it does not hold gets 404. The data file (ads.json beside
this file unless given) is read on every request.
Usage: python3 stubs/adserver.py [PORT [DATA_FILE]]    (port 8090 by default, on 127.0.0.1)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8090
DATA = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "ads.json")


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        request = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        with open(DATA, encoding="utf-8") as f:
            ids = json.load(f).get(request.get("app_name"))
        if self.path != "/Main/Avts_List" or ids is None:
            return self.send_error(404)
        body = json.dumps({"banner": ids["banner"], "fullscreen": ids["fullscreen"]}).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


HTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
