"""Stand-in for the app's content server, which can't be had here: python3 stubs/content_server.py [port]

Serves content.json beside it (default port 8765, on 127.0.0.1):
  GET /status?type=hindi&catid=2  -> [{"id", "title"}] of that type and category, [] when none
  GET /dp?catid=3                 -> [{"id", "path"}], path a full URL of a picture under /images/
  GET /images/<file>              -> that placeholder picture from images/
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, 'content.json'), encoding='utf-8') as data_file:
    DATA = json.load(data_file)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {key: values[0] for key, values in parse_qs(url.query).items()}
        catid = query.get('catid')
        if url.path == '/status':
            body = [{'id': s['id'], 'title': s['title']} for s in DATA['status']
                    if s['type'] == query.get('type') and str(s['catid']) == catid]
        elif url.path == '/dp':
            images = 'http://%s/images/' % self.headers['Host']
            body = [{'id': p['id'], 'path': images + p['file']} for p in DATA['dp'] if str(p['catid']) == catid]
        else:
            picture = os.path.join(HERE, 'images', os.path.basename(url.path))
            if not url.path.startswith('/images/') or not os.path.isfile(picture):
                return self.send_error(404)
            with open(picture, 'rb') as f:
                return self.answer(f.read(), 'image/png')
        self.answer(json.dumps(body).encode('utf-8'), 'application/json; charset=utf-8')

    def answer(self, data, kind):
        self.send_response(200)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    print('content server on http://localhost:%d/' % port, flush=True)
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
