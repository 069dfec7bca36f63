#!/usr/bin/env python3
"""Stand-in for the two services the app calls, on this machine (port: the first argument, else 8765).
GET /json/ (R.string.web_ip): the caller's country and whether it is in the EU, from addresses.csv.
GET /menu/casa-cuai/ (Rest, with -Dapps.url=http://localhost:8765/): {"ey": [...]} from apps.json."""
import csv
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        if self.path == '/json/':
            with open(os.path.join(HERE, 'addresses.csv')) as f:
                row = next((r for r in csv.DictReader(f) if r['address'] == self.client_address[0]), None)
            if row is None:
                return self.send_error(404, 'unknown address')
            self.answer({'ip': row['address'], 'country': row['country'], 'in_eu': row['in_eu'] == 'true'})
        elif self.path == '/menu/casa-cuai/':
            with open(os.path.join(HERE, 'apps.json')) as f:
                self.answer({'ey': json.load(f)})
        else:
            self.send_error(404)

    def answer(self, data):
        body = json.dumps(data).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


ThreadingHTTPServer(('localhost', int(sys.argv[1]) if len(sys.argv) > 1 else 8765), Handler).serve_forever()
