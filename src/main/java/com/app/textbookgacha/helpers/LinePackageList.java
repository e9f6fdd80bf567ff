/*
 * One-entry package-name list that shareToLine searches installed activities for.
 */
package com.app.textbookgacha.helpers;

import java.util.ArrayList;

class LinePackageList extends ArrayList<String> {
    final ShareHelper owner;

    LinePackageList(ShareHelper shareHelper) {
        super();
        owner = shareHelper;
        add("jp.naver.line.android");
    }
}
