# Stand-in for the app's backend (stubs/server): writes the seed's binary files.
#   maps/450110.sqlitedb  offline tile package of 武鸣区: tiles(x, y, z, image), z = 17 - zoom,
#                         x/y Web Mercator tile numbers from the top-left, PNG images
#   app/gjonemap.apk      the package URL_DOWNLOAD_APK serves (a zip with one text entry)
# Run from this folder: python3 make_seed_files.py
import math
import os
import sqlite3
import struct
import zipfile
import zlib

AREA = "450110"
BBOX = (108.20, 23.10, 108.34, 23.22)  # lon min, lat min, lon max, lat max
ZOOMS = range(11, 16)


def tile_xy(lon, lat, zoom):
    n = 2 ** zoom
    x = int((lon + 180) / 360 * n)
    r = math.radians(lat)
    y = int((1 - math.log(math.tan(r) + 1 / math.cos(r)) / math.pi) / 2 * n)
    return x, y


def png(zoom):
    """256x256 RGBA: a light tint with a border; the tint deepens with the zoom."""
    fill = bytes((250, 240, 200, 60 + 20 * (zoom - 11)))
    edge = bytes((120, 120, 120, 200))
    rows = []
    for j in range(256):
        if j in (0, 255):
            row = edge * 256
        else:
            row = edge + fill * 254 + edge
        rows.append(b"\x00" + row)
    raw = zlib.compress(b"".join(rows), 9)

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 256, 256, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", raw) + chunk(b"IEND", b""))


os.makedirs("maps", exist_ok=True)
path = os.path.join("maps", AREA + ".sqlitedb")
if os.path.exists(path):
    os.remove(path)
db = sqlite3.connect(path)
db.execute("CREATE TABLE tiles (x INTEGER, y INTEGER, z INTEGER, image BLOB, PRIMARY KEY (x, y, z))")
for zoom in ZOOMS:
    x0, y0 = tile_xy(BBOX[0], BBOX[3], zoom)
    x1, y1 = tile_xy(BBOX[2], BBOX[1], zoom)
    image = png(zoom)
    for x in range(x0, x1 + 1):
        for y in range(y0, y1 + 1):
            db.execute("INSERT INTO tiles (x, y, z, image) VALUES (?, ?, ?, ?)", (x, y, 17 - zoom, image))
db.commit()
db.execute("VACUUM")
db.close()

os.makedirs("app", exist_ok=True)
with zipfile.ZipFile(os.path.join("app", "gjonemap.apk"), "w", zipfile.ZIP_DEFLATED) as apk:
    apk.writestr("README.txt", "Package served by the stub server's URL_DOWNLOAD_APK (version_no in seed.json).\n")
