/*
 * Converts between the app's encrypted XML messages and plain maps. parseResponse reads the whole
 * stream as one string with line breaks dropped, decrypts it with AesCrypto and parses the XML
 * with JDOM. It then splits the root's children into a flat name-to-text map and a list of row
 * maps, both stored in an XmlResult. buildSignedXml goes the other way, writing a map as XML under
 * an xml root and encrypting the text. Failures surface as ApiException, with error code 8 for a
 * null stream and 7 for any decrypt or parse error.
 */
package com.gardetra.auscashier.util;

import org.jdom.input.SAXBuilder;
import org.jdom.Element;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.model.XmlResult;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResponseParser {

	public static XmlResult parseResponse(InputStream ins) throws ApiException {
		ApiException apiException = new ApiException();
		if (ins == null) {
			throw apiException.setErrorCode(8);
		}
		LogUtil.error("length:" + ins.toString());

		String xmlStr = readStream(ins);
		LogUtil.info("解密前的：" + xmlStr);

		try {

			ByteArrayInputStream input = new ByteArrayInputStream(
					AesCrypto.decrypt(xmlStr).getBytes("UTF-8"));
			HashMap<String, String> data = new HashMap<String, String>();
			ArrayList<Map<String, String>> trades = new ArrayList<Map<String, String>>();
			// For <xml><code>0</code><replyList><row><id>1</id></row></replyList></xml>, data
			// becomes {code=0} and trades holds one map {id=1}; a repeated name keeps the last
			// text.
			List<Element> nodes = (List<Element>) new SAXBuilder().build(input).getRootElement().getChildren();
			for (int i = 0, size = nodes.size(); i < size; i++) {
				Element node = nodes.get(i);
				// A node whose getName() is replyList or replylist becomes rows, one map per child,
				// keyed by each grandchild's getName(). Every other node goes into data.
				if (node.getName().equals("replyList")|| node.getName().equals("replylist")) {
					List<Element> rows = (List<Element>) node.getChildren();// 获取tempList的全部子节点
					System.out.println("list:" + rows.size());
					for (int k1 = 0, sizej = rows.size(); k1 < sizej; k1++) {
						Map<String, String> tradeTable = new HashMap<String, String>();
						Element row = rows.get(k1);
						List<Element> fields = (List<Element>) row.getChildren();// 获取test的全部子节点
						System.out.println("listtt:" + fields.size());
						for (int k = 0, sizek = fields.size(); k < sizek; k++) {

							Element field = fields.get(k);
							tradeTable.put(field.getName(), field.getText());
						}
						trades.add(tradeTable);

					}
				} else {

					data.put(node.getName(), node.getText());
				}

			}
			
			ins.close();
			XmlResult result = new XmlResult();
			result.setData(data);
			result.setTrades(trades);

			
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			throw apiException.setErrorCode(7);
		}

	}
	
	public static String buildSignedXml(HashMap map){
		StringBuffer sb = new StringBuffer();
		// Keys come out in HashMap order, so element order in the XML is not fixed; entries with
		// null values are left out, and each value must be a String for the cast below.
		Set es = map.keySet();
		Iterator it = es.iterator();
		sb.append("<xml>");
		while (it.hasNext()) {
			String k = (String) it.next();
			if (map.get(k) != null) {
				sb.append("<" + k + ">").append(
						(String) map.get(k));
				sb.append("</" + k + ">");
			}
		}
		sb.append("</xml>");
		LogUtil.info("xml加密后：" + AesCrypto.encrypt(sb.toString()));
		return AesCrypto.encrypt(sb.toString());
				
	}

	/**
	 * Lines are joined without separators, an IOException keeps whatever was read before it, and
	 * the stream is closed in every case.
	 */
	private static String readStream(InputStream inStream) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				inStream));
		StringBuilder sBuilder = new StringBuilder();
		try {
			String line = "";
			while ((line = reader.readLine()) != null) {
				sBuilder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(inStream);
		}
		return sBuilder.toString();
	}
}
