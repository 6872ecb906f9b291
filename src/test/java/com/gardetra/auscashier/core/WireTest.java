/*
 * Pins the request and reply format shared with the backend by calling AesCrypto, ResponseParser
 * and CashierApi.buildSignature directly, with no server. Replies are decrypted and parsed into an
 * XmlResult: its data holds the top-level fields and its trades hold the replyList rows. Requests
 * are built as XML from a parameter map and then encrypted. The signature is an upper-case MD5
 * over the sorted name=value pairs plus the key. Fixed expected values tie the key, the IV and the
 * digest to what the backend produces.
 */
package com.gardetra.auscashier.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.net.CashierApi;
import com.gardetra.auscashier.util.AesCrypto;
import com.gardetra.auscashier.util.ResponseParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/** The wire of every request: AES/Base64 XML bodies, the reply parser and the MD5 signature. */
@RunWith(RobolectricTestRunner.class)
public class WireTest {

    /**
     * US-ASCII is enough here, since Base64 text and the plain test strings hold only ASCII
     * characters.
     */
    private static InputStream body(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII));
    }

    @Test
    public void encryptedReplyGivesTheDataAndRowsTheScreensRead() throws Exception {
        String xml = "<xml><flag>00</flag><totalnumber>2</totalnumber><replyList>"
                + "<row><orderid>A1</orderid><totalfee>12.50</totalfee></row>"
                + "<row><orderid>A2</orderid><tradestate>支付成功</tradestate></row></replyList></xml>";
        String cipher = AesCrypto.encrypt(xml);
        // A server may break the Base64 text into lines.
        XmlResult result = ResponseParser.parseResponse(body(cipher.substring(0, 40) + "\r\n" + cipher.substring(40)));

        // The parser has to skip the CRLF inside the Base64, or none of these fields would come
        // out.
        assertEquals("00", result.getFlag());
        assertEquals("2", result.getData().get("totalnumber"));
        // replyList is not a data field itself; each row under it becomes one map in trades, keyed
        // by its child tags, and rows need not share the same tags.
        assertFalse(result.getData().containsKey("replyList"));
        assertEquals(2, result.getTrades().size());
        assertEquals("12.50", ((Map) result.getTrades().get(0)).get("totalfee"));
        assertEquals("支付成功", ((Map) result.getTrades().get(1)).get("tradestate"));
        // Key, IV and encoding are the backend's: a known reply.
        assertEquals("SfyXE1rYTxMyY8CofmHqUCqqbx7pJ+qiEwQwDtOKiLMKOb86bjUYmbVpO+FB5sA/",
                AesCrypto.encrypt("<xml><flag>00</flag><msg>1</msg></xml>"));
    }

    @Test
    public void unreadableRepliesFailWithTheirCodes() {
        // A null stream gives code 8, the code BackendApiTest gets when nothing answers. Text that
        // does not decrypt, or decrypts to something other than XML, gives code 7.
        assertEquals(8, parseError(null));
        assertEquals(7, parseError(body("not a reply")));
        assertEquals(7, parseError(body(AesCrypto.encrypt("flag=00"))));
    }

    /**
     * Returns the ApiException code; fail throws when parsing succeeds, so the last return only
     * satisfies the compiler.
     */
    private static int parseError(InputStream in) {
        try {
            ResponseParser.parseResponse(in);
        } catch (ApiException e) {
            return e.getErrorCode();
        }
        fail("parsed");
        return 0;
    }

    @Test
    public void requestBodyCarriesEveryParamButNulls() {
        HashMap<String, String> params = new HashMap<>();
        params.put("merid", "M001");
        params.put("username", "c01");
        params.put("imei", null);
        // buildSignedXml returns encrypted text, so it is decrypted here to inspect the XML.
        String xml = AesCrypto.decrypt(ResponseParser.buildSignedXml(params));
        assertTrue(xml.startsWith("<xml>") && xml.endsWith("</xml>"));
        assertTrue(xml.contains("<merid>M001</merid>") && xml.contains("<username>c01</username>"));
        // A null value drops the whole element, tag included.
        assertFalse(xml.contains("imei"));
    }

    @Test
    public void signatureIsOverSortedNonEmptyParamsAndTheKey() throws Exception {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("username", "c01");
        params.put("typemthod", "cashieExitLogin");
        params.put("tradedte", "20240101 120000");
        params.put("szposcond", "android_sample_cashier");
        params.put("merid", "M001");
        params.put("attestation", "7DDC54C0E4685FCB81E4F06BF6476CCF");
        // As joined shows, an empty value and the sign field itself are left out of the signed
        // text.
        params.put("imei", "");
        params.put("sign", "OLD");
        // Keys are in ascending order and each pair is followed by &; the key is then appended as
        // key=K123 after the last &.
        String joined = "attestation=7DDC54C0E4685FCB81E4F06BF6476CCF&merid=M001&szposcond=android_sample_cashier"
                + "&tradedte=20240101 120000&typemthod=cashieExitLogin&username=c01&";

        assertEquals("C55DCB4B962EC8AB97FE608A5BAED6A1", CashierApi.buildSignature(params, "K123"));
        assertEquals(md5Upper(joined + "key=K123"), CashierApi.buildSignature(params, "K123"));
        // With an empty key nothing is appended, not even key=.
        assertEquals(md5Upper(joined), CashierApi.buildSignature(params, ""));
    }

    private static String md5Upper(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // BigInteger drops leading zeros, so %032X pads the hex back to 32 digits.
        return String.format("%032X", new BigInteger(1, d));
    }
}
