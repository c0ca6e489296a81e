// Stand-in for the management console's Jetty XML editor (the console is not in this repository).
package com.hp.tpd.share;

import java.io.File;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Edits a Jetty XML configuration file in place. */
public final class JettyXmlEditor {

    private JettyXmlEditor() {
    }

    /**
     * Sets the value of the Property elements that xpath selects (their default attribute, which Jetty uses when the
     * property is not given otherwise) and writes the file back, keeping its DOCTYPE. The DTD is not fetched.
     *
     * @throws IllegalArgumentException when xpath selects no Property element
     */
    public static void setPropertyValue(String path, String xpath, String value) throws Exception {
        File file = new File(path);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document document = builder.parse(file);
        DocumentType doctype = document.getDoctype();

        NodeList nodes = (NodeList) XPathFactory.newInstance().newXPath()
                .evaluate(xpath, document, XPathConstants.NODESET);
        int set = 0;
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node instanceof Element && "Property".equals(node.getNodeName())) {
                ((Element) node).setAttribute("default", value);
                set++;
            }
        }
        if (set == 0) {
            throw new IllegalArgumentException("No Property element at " + xpath + " in " + path);
        }

        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        if (doctype != null) {
            if (doctype.getPublicId() != null) {
                transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, doctype.getPublicId());
            }
            if (doctype.getSystemId() != null) {
                transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doctype.getSystemId());
            }
        }
        transformer.transform(new DOMSource(document), new StreamResult(file));
    }
}
