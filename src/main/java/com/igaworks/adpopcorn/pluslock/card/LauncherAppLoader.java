/*
 * Builds the picker's list off the main thread from every activity that answers a launcher MAIN
 * intent, stores it on the panel as package name and label pairs, then asks the panel to show the
 * picker.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.igaworks.adpopcorn.pluslock.model.AppItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the launcher apps off the main thread into the panel's items, then shows the picker.
 */
class LauncherAppLoader extends Thread {

    LauncherAppLoader(LockSearchView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PackageManager pm = owner.context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = pm.queryIntentActivities(launcher, 0);
        ArrayList items = new ArrayList();
        for (ResolveInfo info : apps) {
            // An app with several launcher activities gives one item per activity, so a package
            // can appear more than once.
            items.add(new AppItem(info.activityInfo.packageName, info.loadLabel(pm).toString()));
        }
        owner.items = items;
        owner.showAppPicker();
    }

    final LockSearchView owner;
}
