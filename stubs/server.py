#!/usr/bin/env python3
"""Stand-in for the Qualeto server, which can't be had: answers the app from data.json,
filtering and paging for real; every image is image.png. Usage: server.py PORT"""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

DIR = os.path.dirname(__file__)
DATA = json.load(open(os.path.join(DIR, 'data.json'), encoding='utf-8'))
PAGE = 2
PNG = open(os.path.join(DIR, 'image.png'), 'rb').read()
KINDS = {None: ('.MobileCommentUpdateEntry', '.MobileCommentLikeUpdateEntry'), 'LIKED_ITEM': ('.MobileItemLikeUpdateEntry',)}


def items(q):
    entries = [e for e in DATA['items'].get(q.get('obSiteId'), []) if q.get('obCateId') in (None, e['category']['id'])]
    start = int(q.get('pageMark', 0))
    end = start + PAGE
    return {'readerModule': {'entries': entries[start:end], 'pageMark': end if end < len(entries) else -1}}


def updates(q):
    entries = sum((v for k, v in DATA['updates'].items() if q.get('obSiteId') in (None, k)), [])
    m = int(q.get('m', 2 ** 63))
    entries = sorted((e for e in entries if e['@c'] in KINDS.get(q.get('type'), ()) and e['actionTime'] < m),
                     key=lambda e: -e['actionTime'])
    return {'updateEntries': entries[:PAGE], 'maxActionTimeInMs': entries[PAGE - 1]['actionTime'] if len(entries) > PAGE else -1}


ROUTES = {'auto/site/categories': lambda q: {'categories': DATA['categories'].get(q.get('obSiteId'), [])},
          'auto/site/items': items, 'user/update/v2/get': updates, 'user/notification/get': lambda q: {'groups': DATA['groups']}}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        path = url.path.strip('/')
        if path.startswith('image/'):
            body = PNG
        elif path in ROUTES:
            body = json.dumps(ROUTES[path]({k: v[0] for k, v in parse_qs(url.query).items()}), ensure_ascii=False).encode()
        else:
            return self.send_error(404)
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


ThreadingHTTPServer(('', int(sys.argv[1])), Handler).serve_forever()
