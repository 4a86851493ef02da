/*
 * Turns HTML-like text into styled spans and paints a gradient over a TextView. changeTextSize
 * parses text with Html.fromHtml and a handler for the tag \"myfont\"; the handler records where
 * each such tag opens and closes in the output, reads the tag's color and size attributes, and
 * sets spans over that range. commonTextColor waits for layout before sizing its gradient.
 */
package com.brivitra.mobile.aaf.charging.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.obrito.lib.core.util.DisplayUtils;
import com.obrito.lib.core.util.ParseUtils;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.xml.sax.XMLReader;

public class TextUtil {

    // 局部字体颜色设置
    public static Spanned changeTextSize(String text) {
        // For input such as <myfont color=\"#FF0000\" size=\"14sp\">text</myfont> the enclosed
        // text gets that color and size; other tags are left to Html's own handling.
        return Html.fromHtml(text, null, new HtmlTagHandler("myfont"));
    }

    public static class HtmlTagHandler implements Html.TagHandler {
        private int startIndex = 0;
        private int endIndex = 0;
        private String tagName;
        /**
         * Filled from every tag this handler sees and shared between calls on the same handler.
         */
        public final HashMap<String, String> attributes = new HashMap<>();

        public HtmlTagHandler(String tagName) {
            this.tagName = tagName;
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable editable, XMLReader xmlReader) {
            // Tag names match without regard to case; the attributes are read on both the opening
            // and the closing tag.
            if (tag.equalsIgnoreCase(tagName)) {
                parseAttributes(xmlReader);
                if (opening) {
                    startHandleTag(tag, editable, xmlReader);
                } else {
                    endHandleTag(tag, editable, xmlReader);
                }
            }
        }

        // Reads the tag attributes from the parser's internal fields via reflection
        private void parseAttributes(XMLReader xmlReader) {
            try {
                Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
                elementField.setAccessible(true);
                Object element = elementField.get(xmlReader);
                Field attsField = element.getClass().getDeclaredField("theAtts");
                attsField.setAccessible(true);
                Object atts = attsField.get(element);
                Field dataField = atts.getClass().getDeclaredField("data");
                dataField.setAccessible(true);
                String[] data = (String[]) dataField.get(atts);
                Field lengthField = atts.getClass().getDeclaredField("length");
                lengthField.setAccessible(true);
                int len = (Integer) lengthField.get(atts);
                for (int i = 0; i < len; i++) {
                    // The parser's attribute array stores five entries per attribute (URI, local
                    // name, qualified name, type, value), so index i*5+1 is the name and i*5+4 its
                    // value.
                    attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
                }
            } catch (Exception ignored) {
            }
        }

        public void startHandleTag(String tag, Editable editable, XMLReader xmlReader) {
            // The editable's length when the tag opens marks where the styled text begins.
            startIndex = editable.length();
        }

        public void endHandleTag(String tag, Editable editable, XMLReader xmlReader) {
            endIndex = editable.length();
            String colorStr = attributes.get("color");
            String sizeAttr = attributes.get("size");
            // Keeps the part before \"sp\", so \"14sp\" becomes \"14\" and a plain \"14\" stays as
            // it is.
            String sizeStr = sizeAttr == null ? null : sizeAttr.split("sp")[0];
            if (!TextUtils.isEmpty(colorStr)) {
                editable.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(sizeStr)) {
                // The number is taken as sp and converted to pixels, since AbsoluteSizeSpan here
                // gets a pixel size.
                int size = DisplayUtils.spToPx(ParseUtils.toFloat(sizeStr));
                editable.setSpan(new AbsoluteSizeSpan(size), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    // 文字颜色渐变设置
    public static void commonTextColor(TextView textView) {
        textView.post(() -> {
            // Posting defers this until the view has been measured, so the gradient spans from its
            // top-left to bottom-right corner; CLAMP repeats the end colors beyond that line.
            Shader shader = new LinearGradient(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight(),
                    0xFF1628D4, 0xFFFF254F, Shader.TileMode.CLAMP);
            textView.getPaint().setShader(shader);//渐变颜色
            // Redraws so the new shader on the paint takes effect.
            textView.invalidate();
        });
    }
}
