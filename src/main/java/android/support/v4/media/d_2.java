/*
 * Holds eight untyped fields that each constructor fills with different kinds of values, so the
 * class serves four unrelated jobs. After the CrashReport constructor, buildAppInfo validates the
 * fields and builds a CrashReportData. buildProcessInfo reads the same fields as exit-info values
 * and builds an ExitInfoData. The ParserFactory constructor sets up the cache map and the set that
 * createMediaSourceFactory uses to resolve media source factories once per type. The Context
 * constructor reads calendar text styles and a paint from the theme. Each method casts fields to
 * the types it expects, so it only works after the matching setup.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import app.support.interop.ComposeSupport;
import app.text3.ItemStyles;
import app.ui3.ArcadeComposables;

import charmatch.Supplier;

import com.google.android.material.datepicker.MaterialCalendar;
import com.prinolix.ed.R;

import extractor.ParserFactory;

import factories.ReflectiveSupplier;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import media.FactorySupplier;
import media.SourceFactory;

import report.CrashReport;
import report.CrashReportData;
import report.ExitInfoData;
import report.ReportFilesPayload;
import report.ReportSession;

import styleable.CalendarStyleables;

import unnamed.ViewStateHelpers;

import upstream.DataFactory;

public final class d_2 {
    /**
     * Field names fit the crash-report use only; the other constructors and methods store
     * unrelated values under them, so a field's type depends on how the object was set up.
     */
    public Object sdkVersion;

    public Object application;

    public Object gmpAppId;
    public Object platform;

    public Object installationUuid;
    public Object buildVersion;

    public Object displayVersion;
    public Object paint;

    /**
     * Casts the report to CrashReportData, so any other CrashReport implementation throws
     * ClassCastException; the session goes into application and the files payload into paint.
     */
    public d_2(CrashReport report) {
        this.sdkVersion = ((CrashReportData) report).sdkVersion;
        this.gmpAppId = ((CrashReportData) report).gmpAppId;
        this.platform = ((CrashReportData) report).platform;
        this.installationUuid = ((CrashReportData) report).installationUuid;
        this.buildVersion = ((CrashReportData) report).buildVersion;
        this.displayVersion = ((CrashReportData) report).displayVersion;
        this.application = ((CrashReportData) report).session;
        this.paint = ((CrashReportData) report).filesPayload;
    }

    /**
     * Builds the list of missing names one at a time, each prefixed by a space. For example, a
     * null sdkVersion and platform give "Missing required properties: sdkVersion platform". The
     * session (application) and files payload (paint) may be null.
     */
    public final CrashReportData buildAppInfo() {
        String str = "";
        if (((String) this.sdkVersion) == null) {
            str = " sdkVersion";
        }
        if (((String) this.gmpAppId) == null) {
            str = str.concat(" gmpAppId");
        }
        if (((Integer) this.platform) == null) {
            str = ViewStateHelpers.concat2(str, " platform");
        }
        if (((String) this.installationUuid) == null) {
            str = ViewStateHelpers.concat2(str, " installationUuid");
        }
        if (((String) this.buildVersion) == null) {
            str = ViewStateHelpers.concat2(str, " buildVersion");
        }
        if (((String) this.displayVersion) == null) {
            str = ViewStateHelpers.concat2(str, " displayVersion");
        }
        // Throws only after every field is checked, so one exception names all the missing
        // properties.
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new CrashReportData((String) this.sdkVersion, (String) this.gmpAppId, (Integer) this.platform, (String) this.installationUuid, (String) this.buildVersion, (String) this.displayVersion, (ReportSession) this.application, (ReportFilesPayload) this.paint);
    }

    /**
     * Reads the fields as exit-info values: gmpAppId is the pid, sdkVersion the process name,
     * platform the reason code, installationUuid the importance, buildVersion pss, displayVersion
     * rss and application the timestamp. paint is an optional String and is not checked.
     */
    public final ExitInfoData buildProcessInfo() {
        String str = "";
        if (((Integer) this.gmpAppId) == null) {
            str = " pid";
        }
        if (((String) this.sdkVersion) == null) {
            str = str.concat(" processName");
        }
        if (((Integer) this.platform) == null) {
            str = ViewStateHelpers.concat2(str, " reasonCode");
        }
        if (((Integer) this.installationUuid) == null) {
            str = ViewStateHelpers.concat2(str, " importance");
        }
        if (((Long) this.buildVersion) == null) {
            str = ViewStateHelpers.concat2(str, " pss");
        }
        if (((Long) this.displayVersion) == null) {
            str = ViewStateHelpers.concat2(str, " rss");
        }
        if (((Long) this.application) == null) {
            str = ViewStateHelpers.concat2(str, " timestamp");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new ExitInfoData((Integer) this.gmpAppId, (String) this.sdkVersion, (Integer) this.platform, (Integer) this.installationUuid, (Long) this.buildVersion, (Long) this.displayVersion, (Long) this.application, (String) this.paint);
    }

    // Looks up the factory for a media type once; a module missing from the build is cached as null.
    public final Supplier createMediaSourceFactory(int i) {
        Supplier arcade;
        // Uses containsKey rather than a null test, so a cached null for a type whose class failed
        // to load also returns at once, without another lookup.
        if (((Map) this.gmpAppId).containsKey(i)) {
            return (Supplier) ((Map) this.gmpAppId).get(i);
        }
        // buildVersion must hold the DataFactory before this call; getClass throws
        // NullPointerException if it is null.
        DataFactory dataFactory = (DataFactory) this.buildVersion;
        dataFactory.getClass();
        Supplier boundary = null;
        // Types 0 to 3 load a factory class by name, and a ClassNotFoundException leaves boundary
        // null. Type 3 wraps its class without the data factory, and type 4 passes this object.
        // Any other value of i also yields null.
        switch (i) {
            case 0:
                try {
                    Class<? extends SourceFactory> asSubclass = Class.forName("com.google.android.exoplayer2.source.dash.DashMediaSource$Factory").asSubclass(SourceFactory.class);
                    boundary = new FactorySupplier(asSubclass, dataFactory, 0);
                } catch (ClassNotFoundException unused) {
                    break;
                }
                break;
            case 1:
                try {
                    Class<? extends SourceFactory> asSubclass2 = Class.forName("com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource$Factory").asSubclass(SourceFactory.class);
                    boundary = new FactorySupplier(asSubclass2, dataFactory, 1);
                } catch (ClassNotFoundException unused2) {
                    break;
                }
                break;
            case 2:
                try {
                    Class<? extends SourceFactory> asSubclass3 = Class.forName("com.google.android.exoplayer2.source.hls.HlsMediaSource$Factory").asSubclass(SourceFactory.class);
                    boundary = new FactorySupplier(asSubclass3, dataFactory, 2);
                } catch (ClassNotFoundException unused3) {
                    break;
                }
                break;
            case 3:
                try {
                    Class<? extends SourceFactory> asSubclass4 = Class.forName("com.google.android.exoplayer2.source.rtsp.RtspMediaSource$Factory").asSubclass(SourceFactory.class);
                    arcade = new ReflectiveSupplier(asSubclass4, 1);
                    boundary = arcade;
                } catch (ClassNotFoundException unused4) {
                    break;
                }
                break;
            case 4:
                arcade = new FactorySupplier(this, dataFactory, 3);
                boundary = arcade;
                break;
        }
        ((Map) this.gmpAppId).put(i, boundary);
        // The set in platform records only the types that resolved to a supplier.
        if (boundary != null) {
            ((Set) this.platform).add(Integer.valueOf(i));
        }
        return boundary;
    }

    public d_2(Context context) {
        // Resolves the theme's calendar style and reads the calendar styleable from it; each
        // attribute index is turned into a style with ItemStyles.load, using 0 as the default
        // resource id.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ComposeSupport.requireThemeAttribute(R.attr.materialCalendarStyle, context, MaterialCalendar.class.getCanonicalName()).data, CalendarStyleables.MATERIAL_CALENDAR);
        this.sdkVersion = ItemStyles.load(obtainStyledAttributes.getResourceId(3, 0), context);
        this.application = ItemStyles.load(obtainStyledAttributes.getResourceId(1, 0), context);
        this.gmpAppId = ItemStyles.load(obtainStyledAttributes.getResourceId(2, 0), context);
        this.platform = ItemStyles.load(obtainStyledAttributes.getResourceId(4, 0), context);
        ColorStateList colorStateList = ArcadeComposables.getColorStateList(context, obtainStyledAttributes, 6);
        this.installationUuid = ItemStyles.load(obtainStyledAttributes.getResourceId(8, 0), context);
        this.buildVersion = ItemStyles.load(obtainStyledAttributes.getResourceId(7, 0), context);
        this.displayVersion = ItemStyles.load(obtainStyledAttributes.getResourceId(9, 0), context);
        Paint paint = new Paint();
        this.paint = paint;
        // Only the default colour of the state list is used, so state-dependent colours are
        // dropped.
        paint.setColor(colorStateList.getDefaultColor());
        // Recycle only after the last read, because reading from a recycled TypedArray fails.
        obtainStyledAttributes.recycle();
    }

    /**
     * Only sdkVersion and the two maps and set are set here; buildVersion must still be given a
     * DataFactory before createMediaSourceFactory runs.
     */
    public d_2(ParserFactory parserFactory) {
        this.sdkVersion = parserFactory;
        this.gmpAppId = new HashMap();
        this.platform = new HashSet();
        this.installationUuid = new HashMap();
    }
}
