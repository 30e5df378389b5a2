package com.dornelix.seqhack.utilities;

/**
 * Text helpers for showing names and labels.
 */
public class StringUtility {

    /**
     * Upper-cases the first letter of every word and lower-cases the rest; a word starts after any
     * character that is not a letter or digit, so "java,android" gives "Java,Android". Null gives "".
     */
    public static String toTitleCase(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder titleCase = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            titleCase.append(startOfWord ? Character.toUpperCase(c) : Character.toLowerCase(c));
            startOfWord = !Character.isLetterOrDigit(c);
        }
        return titleCase.toString();
    }
}
