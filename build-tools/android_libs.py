#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied into <target>/aars, merges their classes into
<target>/classes, makes the R classes of the app and of every library with Debian's aapt, and writes
Robolectric's test_config.properties.  Called by build/android-libs/pom.xml:
    android_libs.py <project root> <module target dir>"""
import glob, os, re, shutil, subprocess, sys, zipfile

root, target = map(os.path.abspath, sys.argv[1:3])
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
classes = os.path.join(target, "classes")
unpacked = os.path.join(target, "aar-unpacked")
rdir = os.path.join(target, "generated-sources", "r")
shutil.rmtree(unpacked, ignore_errors=True)
shutil.rmtree(rdir, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(rdir, exist_ok=True)

services = {}
def merge_jar(jar):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or n.upper().startswith("META-INF/") and (n.endswith((".SF", ".RSA", ".DSA")) or n.endswith("MANIFEST.MF")):
                continue
            if n.startswith("META-INF/services/"):
                services.setdefault(n, []).append(z.read(n).decode())
                continue
            out = os.path.join(classes, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(n))

packages, resdirs = [], []
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    d = os.path.join(unpacked, name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(d)
    for jar in [os.path.join(d, "classes.jar")] + sorted(glob.glob(os.path.join(d, "libs", "*.jar"))):
        if os.path.exists(jar):
            merge_jar(jar)
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read())
    res = os.path.join(d, "res")
    # material 1.12's <macro> and constraintlayout 2.0's repeated attributes are past aapt v1; the app
    # uses no resource of theirs
    if name.startswith(("material-1.", "constraintlayout-")):
        continue
    if m and os.path.isdir(res) and os.listdir(res):
        packages.append(m.group(1))
        resdirs.append(res)
        # aapt v1 knows neither aapt2's <id name=".."/> shorthand nor attributes newer than its framework (API 29)
        for f in glob.glob(os.path.join(res, "values*", "*.xml")):
            s = open(f, encoding="utf-8").read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', s)
            t = re.sub(r'<attr name="android:lStar"\s*/>', '', t)
            t = re.sub(r'<item name="android:lStar">[^<]*</item>', '', t)
            if t != s:
                open(f, "w", encoding="utf-8").write(t)
        for f in glob.glob(os.path.join(res, "color*", "*.xml")):
            s = open(f, encoding="utf-8").read()
            t = re.sub(r'\s(android:)?lStar="[^"]*"', '', s)
            if t != s:
                open(f, "w", encoding="utf-8").write(t)

for n, parts in services.items():
    out = os.path.join(classes, n)
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write("\n".join(p.strip() for p in parts) + "\n")

apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
       "-I", FRAMEWORK, "-S", os.path.join(root, "src", "main", "res")]
for r in resdirs:
    cmd += ["-S", r]
assets = os.path.join(root, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["--extra-packages", ":".join(sorted(set(packages))), "-J", rdir, "-F", apk]
subprocess.run(cmd, check=True)

cfg = os.path.join(classes, "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\nandroid_custom_package=com.prinolix.ed\n")
print(len(resdirs), "libraries with resources;", len(packages), "R packages")
