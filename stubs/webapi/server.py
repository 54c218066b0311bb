#!/usr/bin/env python3
"""Stand-in for Telbezo's web API, which cannot be had here.

A small HTTP server on 127.0.0.1 that keeps its users in memory and computes every answer from
them, the request and appdata.json beside this file. It serves the endpoints the app's
BaseRequest subclasses call, in the shapes they parse. No caching headers: Volley would cache.

    python3 stubs/webapi/server.py [PORT]     (PORT defaults to 8765, the app's api_base_url)
"""
import json
import os
import struct
import sys
import uuid
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from threading import Lock
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'appdata.json')) as data_file:
    DATA = json.load(data_file)
EXPORT = DATA['export']
CHARITIES = {c['id']: c for c in EXPORT['charityDataExports']}
STORE_CARDS = {c['id']: c for c in EXPORT['storeCardExports']}
NEW_USER = DATA['newUser']

users = {}       # userId -> user
tokens = {}      # token -> (userId, provider label)
lock = Lock()
next_bookmark_id = [100]


class ApiError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status


def new_bookmark(user, name, url, parent_id, icon=''):
    next_bookmark_id[0] += 1
    bookmark = {'id': next_bookmark_id[0], 'name': name, 'url': url, 'icon': icon, 'parentId': parent_id}
    user['bookmarks'].append(bookmark)
    return bookmark


def add_seed_bookmarks(user, seeds, parent_id):
    for seed in seeds:
        bookmark = new_bookmark(user, seed['name'], seed['url'], parent_id)
        add_seed_bookmarks(user, seed.get('children', []), bookmark['id'])


def activate(query, body, host):
    user_id = uuid.uuid4().hex
    user = {'id': user_id, 'accounts': {}, 'primary': None, 'avatarUrl': None,
            'raisedUser': NEW_USER['raisedUser'], 'raisedUserMonthly': NEW_USER['raisedUserMonthly'],
            'charities': [c['id'] for c in CHARITIES.values() if c['fixed']],
            'storeCards': {}, 'bookmarks': []}
    user['mobileId'] = new_bookmark(user, 'Mobile', '', 0)['id']
    add_seed_bookmarks(user, NEW_USER['bookmarks'], 0)
    users[user_id] = user
    return {'user': {'userId': user_id, 'deviceUid': user_id}}


def the_user(query):
    user = users.get(query.get('userId'))
    if user is None:
        raise ApiError(404, 'unknown user')
    return user


def signed_in(user, query):
    """The provider label the request's token signs in with, or None."""
    user_and_provider = tokens.get(query.get('token'))
    return user_and_provider[1] if user_and_provider and user_and_provider[0] == user['id'] else None


def retrieve_user(query, body, host):
    user = the_user(query)
    provider = signed_in(user, query) and user['primary']
    items = [{'name': 'Name', 'value': user['accounts'][provider], 'iconCode': 'user'},
             {'name': 'Provider', 'value': provider, 'iconCode': 'link'}] if provider else []
    return {'user': {'avatarUrl': user['avatarUrl'], 'raisedUser': user['raisedUser'],
                     'raisedUserMonthly': user['raisedUserMonthly'],
                     'raisedTotal': sum(u['raisedUser'] for u in users.values()),
                     'tokenProvider': provider, 'connectedProviders': sorted(user['accounts']),
                     'profileItems': items}}


def provider_and_account(query):
    provider, session_token = query.get('provider'), query.get('sessionToken', '').split()
    if not provider or not session_token:
        raise ApiError(400, 'provider and sessionToken needed')
    return provider, session_token[0]


def authenticate(query, body, host):
    provider, account = provider_and_account(query)
    owner = next((u for u in users.values() if u['accounts'].get(provider) == account), None)
    user = owner or the_user(query)
    user['accounts'][provider] = account
    user['primary'] = user['primary'] or provider
    user['avatarUrl'] = 'http://%s/avatars/%s/%s.png' % (host, provider.lower(), account)
    token = uuid.uuid4().hex
    tokens[token] = (user['id'], provider)
    return {'user': {'userId': user['id'], 'token': token, 'avatarUrl': user['avatarUrl']}}


def set_primary(query, body, host):
    user = the_user(query)
    provider, account = provider_and_account(query)
    if user['accounts'].get(provider) != account:
        raise ApiError(400, 'provider not connected')
    user['primary'] = provider
    return {}


def charity_selection(user):
    fixed = [i for i in user['charities'] if CHARITIES[i]['fixed']]
    others = sorted(i for i in user['charities'] if not CHARITIES[i]['fixed'])
    rest = 100 - sum(CHARITIES[i]['minDonation'] for i in fixed)
    shares = [rest // len(others) + (1 if n < rest % len(others) else 0) for n in range(len(others))] if others else []
    return {'charities': [{'id': i, 'donation': CHARITIES[i]['minDonation']} for i in fixed] +
                         [{'id': i, 'donation': share} for i, share in zip(others, shares)]}


def retrieve_charities(query, body, host):
    return charity_selection(the_user(query))


def manage_charities(query, body, host):
    user = the_user(query)
    chosen = {c['id'] for c in body if c['id'] in CHARITIES}
    user['charities'] = [i for i in CHARITIES if CHARITIES[i]['fixed'] or i in chosen]
    return charity_selection(user)


def bookmarks(query, body, host):
    return {'contents': the_user(query)['bookmarks']}


def manage_bookmarks(query, body, host):
    user = the_user(query)
    for change in body:
        if change['action'] == 'A':
            new_bookmark(user, change['name'], change['url'], user['mobileId'], change.get('icon') or '')
        elif change['action'] == 'D':
            gone = {change['id']}
            for bookmark in user['bookmarks']:  # parents come before their children
                if bookmark['parentId'] in gone:
                    gone.add(bookmark['id'])
            user['bookmarks'] = [b for b in user['bookmarks'] if b['id'] not in gone]
    return bookmarks(query, body, host)


def store_card(user, card_id, query):
    return {'id': card_id, 'favourite': card_id in user['storeCards'],
            'user': {'total': {'amount': NEW_USER['storeCardRaised'].get(str(card_id), 0),
                               'currency': query.get('currency')}},
            'url': '%s&data=%s%04d' % (STORE_CARDS[card_id]['barcode'], user['id'][:8], card_id)}


def store_cards(query, body, host):
    user = the_user(query)
    return {'storeCards': [store_card(user, card_id, query) for card_id in sorted(user['storeCards'])]}


def store_card_detail(query, body, host):
    card_id = int(query.get('storeCardId', 0))
    if card_id not in STORE_CARDS:
        raise ApiError(404, 'unknown store card')
    return {'storeCard': store_card(the_user(query), card_id, query)}


def manage_store_cards(query, body, host):
    user = the_user(query)
    if query.get('clearAll') == 'true':
        user['storeCards'] = {}
    for card in body:
        if card['id'] in STORE_CARDS:
            user['storeCards'][card['id']] = card.get('colour')
    return store_cards(query, body, host)


def avatar_png(path):
    """A 64x64 PNG in one colour of the avatar's own (its URL names the provider and the account)."""
    colour = zlib.crc32(path.encode('utf-8')) & 0xffffff
    pixels = (b'\x00' + struct.pack('>I', colour)[1:] * 64) * 64

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 64, 64, 8, 2, 0, 0, 0)) +
            chunk(b'IDAT', zlib.compress(pixels)) + chunk(b'IEND', b''))


ROUTES = {
    ('GET', '/update/check'): lambda query, body, host: {'update': {
        'currentDataVersion': DATA['dataVersion'], 'staticDataUrl': 'http://%s/appdata' % host}},
    ('GET', '/appdata'): lambda query, body, host: {'export': [EXPORT]},
    ('GET', '/user/activate'): activate,
    ('GET', '/user/retrieve'): retrieve_user,
    ('GET', '/user/authenticate'): authenticate,
    ('GET', '/user/setprimary'): set_primary,
    ('GET', '/charities/retrieve'): retrieve_charities,
    ('POST', '/charities/manage'): manage_charities,
    ('GET', '/bookmarks/retrieve'): bookmarks,
    ('PUT', '/bookmarks/manage'): manage_bookmarks,
    ('GET', '/storeCards/retrieve'): store_cards,
    ('GET', '/storeCards/detail'): store_card_detail,
    ('POST', '/storeCards/manage'): manage_store_cards,
}


class Handler(BaseHTTPRequestHandler):

    def answer(self, method):
        url = urlparse(self.path)
        if method == 'GET' and url.path.startswith('/avatars/') and url.path.endswith('.png'):
            return self.send(200, 'image/png', avatar_png(url.path))
        query = {name: values[0] for name, values in parse_qs(url.query).items()}
        try:
            route = ROUTES.get((method, url.path))
            if route is None:
                raise ApiError(404, 'no such endpoint')
            length = int(self.headers.get('Content-Length') or 0)
            body = json.loads(self.rfile.read(length)) if length else []
            with lock:
                status, answer = 200, route(query, body, self.headers.get('Host'))
        except ApiError as error:
            status, answer = error.status, {'error': str(error)}
        except (ValueError, KeyError, TypeError) as error:
            status, answer = 400, {'error': 'bad request: %r' % error}
        self.send(status, 'application/json; charset=utf-8', json.dumps(answer).encode('utf-8'))

    def send(self, status, content_type, data):
        self.send_response(status)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        self.answer('GET')

    def do_POST(self):
        self.answer('POST')

    def do_PUT(self):
        self.answer('PUT')


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('Telbezo web API stand-in on http://127.0.0.1:%d/' % port, flush=True)
    server.serve_forever()
