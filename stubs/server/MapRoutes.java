// Stand-in for the app's backend (stubs/server): maps — offline tile packages and heritage-scope tiles.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

public class MapRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        // MAP_CHECK_URL ?area_id=<6 digits>: the county's SQLite package maps/<area_id>.sqlitedb,
        // tiles(x,y,z,image) with z = 17 - zoom. A known area without one gets an empty file
        // (the app says "暂无离线地图包!"); no area_id: header code -1; unknown area: -2.
        server.open("appinfo/offline_map", req -> {
            String areaId = req.param("area_id");
            if (areaId.isEmpty()) {
                return Reply.downloadError(-1);
            }
            if (req.state.area(areaId) == null) {
                return Reply.downloadError(-2);
            }
            File pack = new File(req.state.seedDir, "maps/" + new File(areaId).getName() + ".sqlitedb");
            if (!pack.isFile()) {
                return Reply.bytes(new byte[0], "application/octet-stream");
            }
            return Reply.file(pack, pack.getName());
        });

        // HERITAGE_SCOPE_URL/{z}/{y}/{x}: PNG tile with the seed's heritage scopes of that area drawn on it
        server.prefix("api/map/heritage/", req -> {
            String[] p = req.rest.split("/");
            if (p.length != 4) {
                return Reply.notFound(req.path);
            }
            return Reply.bytes(tile(req.state.seed.getAsJsonArray("heritage"), p[0],
                    Integer.parseInt(p[1]), Integer.parseInt(p[3]), Integer.parseInt(p[2])), "image/png");
        });
    }

    /** Web Mercator tile (x, y from the top-left) of the scopes whose area_id starts with areaCode. */
    static byte[] tile(JsonArray scopes, String areaCode, int z, int x, int y) throws Exception {
        BufferedImage img = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        double world = 256 * Math.pow(2, z);
        for (JsonElement e : scopes) {
            JsonObject scope = e.getAsJsonObject();
            if (!scope.get("area_id").getAsString().startsWith(areaCode)) {
                continue;
            }
            Path2D.Double path = new Path2D.Double();
            boolean first = true;
            for (JsonElement pt : scope.getAsJsonArray("polygon")) {
                double lon = pt.getAsJsonArray().get(0).getAsDouble();
                double lat = Math.toRadians(pt.getAsJsonArray().get(1).getAsDouble());
                double px = (lon + 180) / 360 * world - x * 256.0;
                double py = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * world - y * 256.0;
                if (first) {
                    path.moveTo(px, py);
                    first = false;
                } else {
                    path.lineTo(px, py);
                }
            }
            path.closePath();
            g.setColor(new Color(230, 80, 40, 70));
            g.fill(path);
            g.setColor(new Color(200, 40, 20, 220));
            g.setStroke(new BasicStroke(2f));
            g.draw(path);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
