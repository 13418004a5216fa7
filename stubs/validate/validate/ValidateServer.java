// Replacement for the number validate API (http://apilayer.net/api/validate), which can't be reached
// here. It answers /api/validate on a free loopback port with the JSON keys the app reads, computed
// from the number by libphonenumber and its offline geocoder and carrier data, and points the JVM's
// HTTP proxy setting at itself, so the app's request for that URL arrives here unchanged.
package validate;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class ValidateServer {

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/validate", exchange -> {
            String number = "";
            String query = exchange.getRequestURI().getRawQuery();
            // Only the number parameter is read, and it is always treated as international; the
            // real service also demands an access_key and takes a country_code for local numbers.
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("number=")) {
                    number = pair.substring("number=".length());
                }
            }
            byte[] body = validate("+" + number.replaceAll("\\D", "")).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    static String validate(String number) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        PhoneNumber parsed = null;
        try {
            parsed = util.parse(number, null);
        } catch (NumberParseException e) {
            // an unparsable number is answered as invalid
        }
        if (parsed == null || !util.isValidNumber(parsed)) {
            return json(false, "", "", "", "", "", "");
        }
        String region = util.getRegionCodeForNumber(parsed);
        return json(true,
                util.getNationalSignificantNumber(parsed),
                util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164),
                new Locale("", region).getDisplayCountry(Locale.ENGLISH),
                PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(parsed, Locale.ENGLISH),
                PhoneNumberToCarrierMapper.getInstance().getNameForNumber(parsed, Locale.ENGLISH),
                util.getNumberType(parsed).name().toLowerCase(Locale.ROOT).replace("fixed_line", "landline"));
    }

    private static String json(boolean valid, String localFormat, String intlFormat, String countryName,
                               String location, String carrier, String lineType) {
        return "{\"valid\":" + valid
                + ",\"local_format\":" + quote(localFormat)
                + ",\"intl_format\":" + quote(intlFormat)
                + ",\"country_name\":" + quote(countryName)
                + ",\"location\":" + quote(location)
                + ",\"carrier\":" + quote(carrier)
                + ",\"line_type\":" + quote(lineType) + "}";
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
