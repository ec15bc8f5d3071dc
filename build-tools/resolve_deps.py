#!/usr/bin/env python3
"""Walks the POMs of the wanted Android/Kotlin libraries (highest version wins) and writes
build/libraries/pom.xml: a flat, pinned list of every AAR and jar, each with a *:* exclusion.
Google's POMs often name AAR-only modules without <type>aar</type>, so Maven's own transitive
resolution can't be used. Run only when the list of wanted libraries changes:
    python3 build-tools/resolve_deps.py
It reads POMs through Maven (dependency:get) into the local repository."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser("~/.m2/repository")
WANTED = [l.split("#")[0].strip() for l in open(os.path.join(ROOT, "build-tools", "libraries.txt"))]
WANTED = [w for w in WANTED if w]
# Provided by Robolectric's android-all or never wanted on the JVM class path.
SKIP = re.compile(r"^(com\.google\.android:android|org\.jetbrains\.kotlin:kotlin-stdlib-(jdk7|jdk8|common)|com\.google\.guava:listenablefuture)$")

def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        out.append((0, int(p), "") if p.isdigit() else (1, 0, p))
    # release > pre-release
    pre = any(t in v.lower() for t in ("alpha", "beta", "rc", "snapshot"))
    return (out, 0 if pre else 1)

def path(g, a, v, ext):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.{ext}")

def fetch_pom(g, a, v):
    p = path(g, a, v, "pom")
    if not os.path.exists(p):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return p if os.path.exists(p) else None

def has(g, a, v, ext):
    p = path(g, a, v, ext)
    if os.path.exists(p):
        return True
    r = subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:{ext}", "-Dtransitive=false"],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return os.path.exists(p)

NS = "{http://maven.apache.org/POM/4.0.0}"
def t(e, name):
    x = e.find(NS + name)
    return x.text.strip() if x is not None and x.text else None

pomcache = {}
def load(g, a, v):
    key = (g, a, v)
    if key in pomcache:
        return pomcache[key]
    p = fetch_pom(g, a, v)
    if not p:
        print("no pom", g, a, v, file=sys.stderr); pomcache[key] = None; return None
    root = ET.parse(p).getroot()
    props = {"project.version": v, "pom.version": v, "project.groupId": g}
    mgmt = {}
    par = root.find(NS + "parent")
    if par is not None:
        pi = load(t(par, "groupId"), t(par, "artifactId"), t(par, "version"))
        if pi:
            props.update(pi["props"]); mgmt.update(pi["mgmt"])
        props["project.parent.version"] = t(par, "version")
    props.update({"project.version": v, "pom.version": v, "version": v, "project.groupId": g})
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    def sub(s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s: break
            s = s2
        return s
    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            dg, da, dv = sub(t(d, "groupId") or ""), sub(t(d, "artifactId") or ""), sub(t(d, "version") or "")
            if t(d, "scope") == "import":
                bi = load(dg, da, dv)
                if bi: 
                    for k, val in bi["mgmt"].items(): mgmt.setdefault(k, val)
            else:
                mgmt[(dg, da)] = dv
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            if t(d, "optional") == "true" or (t(d, "scope") or "compile") in ("test", "provided", "system"):
                continue
            dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
            dv = t(d, "version")
            dv = sub(dv) if dv else mgmt.get((dg, da))
            if dv is None: print("no version", dg, da, "in", g, a, v, file=sys.stderr); continue
            dv = dv.strip("[]()").split(",")[0]
            deps.append((dg, da, dv, t(d, "classifier")))
    info = {"props": props, "mgmt": mgmt, "deps": deps, "packaging": t(root, "packaging") or "jar"}
    pomcache[key] = info
    return info

from concurrent.futures import ThreadPoolExecutor
pool = ThreadPoolExecutor(16)
def norm(g, a, v):
    return (g, a, forced.get((g, a), v))
def skipped(g, a):
    return SKIP.match(f"{g}:{a}")
forced = {(w.split(":")[0], w.split(":")[1]): w.split(":")[2] for w in WANTED}
visited = set()
frontier = {norm(*w.split(":")) for w in WANTED}
while frontier:
    list(pool.map(lambda k: fetch_pom(*k), [k for k in frontier if not os.path.exists(path(k[0], k[1], k[2], "pom"))]))
    nxt = set()
    for k in frontier:
        visited.add(k)
        info = load(*k)
        if not info: continue
        for dg, da, dv, cl in info["deps"]:
            n = norm(dg, da, dv)
            if not skipped(dg, da) and n not in visited: nxt.add(n)
    frontier = nxt
allv = {}
for g, a, v in visited:
    if (g, a) not in allv or vkey(v) > vkey(allv[(g, a)]): allv[(g, a)] = v
best = {}
stack = [norm(*w.split(":")) for w in WANTED]
while stack:
    g, a, _ = stack.pop()
    if (g, a) in best: continue
    v = allv[(g, a)]; best[(g, a)] = v
    info = pomcache.get((g, a, v))
    if info:
        for dg, da, dv, cl in info["deps"]:
            if not skipped(dg, da): stack.append((dg, da, dv))
def kind(k):
    g, a, v = k
    if has(g, a, v, "aar"): return "aar"
    if has(g, a, v, "jar"): return "jar"
    return None
# Kotlin-multiplatform roots and BOMs (packaging pom) carry no classes of their own
wanted = [(g, a, v) for (g, a), v in sorted(best.items())
          if pomcache.get((g, a, v)) and pomcache[(g, a, v)]["packaging"] != "pom"]
rows = []
for (g, a, v), ext in zip(wanted, pool.map(kind, wanted)):
    if ext is None:
        print("no artifact", g, a, v, file=sys.stderr); continue
    rows.append((g, a, v, ext))

out = ['<?xml version="1.0" encoding="UTF-8"?>',
 '<!-- Generated by build-tools/resolve_deps.py from build-tools/libraries.txt: the flat, pinned closure of',
 '     the app\'s libraries, AARs and jars alike. Regenerate it instead of editing it. -->',
 '<project xmlns="http://maven.apache.org/POM/4.0.0">', '  <modelVersion>4.0.0</modelVersion>',
 '  <groupId>com.prinolix.ed</groupId>', '  <artifactId>app-libraries</artifactId>', '  <version>1.0</version>',
 '  <packaging>pom</packaging>', '  <dependencies>']
for g, a, v, ext in rows:
    out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
               + ('<type>aar</type>' if ext == "aar" else '')
               + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
out += ['  </dependencies>', '</project>', '']
os.makedirs(os.path.join(ROOT, "build", "libraries"), exist_ok=True)
open(os.path.join(ROOT, "build", "libraries", "pom.xml"), "w").write("\n".join(out))
print(len(rows), "artifacts")
