/*
 * Turns a colors resource file into a map from each color element's name attribute to its raw
 * text, using a pull parser. Only color elements inside the first resources element are read. A
 * file that reads as null gives an empty map.
 */
package com.melsaro.mobilepoker.theme;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlColorsParser {

    private static final String COLOR_TAG = "color";
    private static final String COLOR_NAME_ATTR = "name";
    private static final String RESOURCES_TAG = "resources";

    private final FileManager fileManager;

    public XmlColorsParser(FileManager fileManager) {
        this.fileManager = fileManager;
    }

    public HashMap<String, String> parse(String path) throws XmlPullParserException, IOException {
        final ByteArrayOutputStream outputStream = fileManager.readFile(path);
        if (outputStream == null) {
            return new HashMap<>();
        }

        // The whole file is already in memory, so parsing runs over a byte copy.
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(outputStream.toByteArray());
        return parse(byteArrayInputStream);
    }

    public HashMap<String, String> parse(InputStream inputStream) throws XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            // With namespaces off, tag names come back as written and attributes are looked up
            // with a null namespace.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the encoding from the document.
            parser.setInput(inputStream, null);
            return readResources(parser);
        } finally {
            inputStream.close();
        }
    }

    private HashMap<String, String> readResources(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Skips everything until a resources start tag. An end tag reached before one ends the
        // search with an empty map.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(RESOURCES_TAG)) {
                return readColors(parser);
            }
        }
        return new HashMap<>();
    }

    private HashMap<String, String> readColors(XmlPullParser parser) throws XmlPullParserException, IOException {
        HashMap<String, String> entries = new HashMap<>();

        // readText consumes each color's closing tag, so the end tag that stops this loop is
        // normally the one closing resources. A repeated name keeps the last value.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(COLOR_TAG)) {
                final String keyAttribute = parser.getAttributeValue(null, COLOR_NAME_ATTR);
                final String colorText = readText(parser);
                entries.put(keyAttribute, colorText);
            }
        }
        return entries;
    }

    private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String result = "";
        // A self-closing color element yields an empty string. After text, nextTag moves onto the
        // closing color tag.
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        return result;
    }
}
