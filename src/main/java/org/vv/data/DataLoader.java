/*
 * Loads the idiom list from an XML resource on the classpath. It parses the file into a DOM tree,
 * collects the "node" elements below the root, and builds one Idiom from the id, words and meaning
 * attributes of each. A SAXException, IOException or ParserConfigurationException is printed, and
 * the method then returns an empty list instead of throwing.
 */
package org.vv.data;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.vv.vo.Idiom;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class DataLoader {


	public ArrayList<Idiom> readAll(){

		ArrayList<Idiom> list = new ArrayList<Idiom>();
		NodeList l = null;

		try {

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputStream is = this.getClass().getClassLoader()
			.getResourceAsStream("org/vv/data/data.xml");
			Document doc = db.parse(is);
			Element e = doc.getDocumentElement();
			// Matches descendants at any depth in document order, so the returned list keeps the
			// file's order.
			l = e.getElementsByTagName("node");

		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {

			e.printStackTrace();
		}

		// parsing failed
		if (l == null) {
			return list;
		}

		for (int i=0; i<l.getLength();++i){

			Element e = (Element) l.item(i);
			String id = e.getAttribute("id");
			String meaning = e.getAttribute("meaning");
			String words = e.getAttribute("words");
			Idiom cy = new Idiom(id,words,meaning);

			list.add(cy);
		}

		return list;
	}
}
