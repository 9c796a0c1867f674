#!/usr/bin/env python3
"""Android build steps that Maven has no plug-in for here.

  android.py libs TARGET                 explode TARGET/aars/*.aar: classes into TARGET/classes,
                                         res (rewritten for Debian's aapt 1) into TARGET/aar-res
  android.py sources SRC EXCLUDES OUT CLASSES
                                         mirror SRC into OUT, less the paths listed in EXCLUDES, and
                                         empty CLASSES so that no class of a left-out file lingers
  android.py resources PROJECT TARGET    aapt: the app's R, the libraries' R classes, the resource
                                         apk and Robolectric's test_config.properties
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

APP_PACKAGE = "com.mypopsy.android"
# Packages that import an R of their own holding the app's resources.
EXTRA_R_PACKAGES = ["lanviria", "better"]
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def newest(paths):
    return max((os.path.getmtime(p) for p in paths), default=0)


def rewrite_values(data):
    """Makes one values file readable by aapt 1."""
    text = data.decode("utf-8")
    for prefix, uri in re.findall(r'xmlns:(\w+)="([^"]+)"', text):
        try:
            ET.register_namespace(prefix, uri)
        except ValueError:
            pass
    try:
        root = ET.fromstring(data)
    except ET.ParseError:
        return data, {}
    macros = {}
    for child in list(root):
        tag = child.tag
        if tag == "macro":
            macros[child.get("name")] = (child.text or "").strip()
            root.remove(child)
        elif tag == "font":
            root.remove(child)
        elif tag == "id":
            child.tag = "item"
            child.set("type", "id")
        elif tag == "dimen" and (child.text or "").strip().endswith("%"):
            child.tag = "item"
            child.set("type", "dimen")
            child.set("format", "fraction")
        elif tag == "declare-styleable":
            seen = set()
            for attr in list(child):
                name = attr.get("name")
                if name in seen:
                    child.remove(attr)
                    continue
                seen.add(name)
                if name and name.startswith("android:"):
                    for key in ("format",):
                        attr.attrib.pop(key, None)
                    for sub in list(attr):
                        attr.remove(sub)
    return ET.tostring(root, encoding="utf-8", xml_declaration=True), macros


def libs(target):
    aars = sorted(glob.glob(os.path.join(target, "aars", "*.aar")))
    stamp = os.path.join(target, "libs.stamp")
    assetroot = os.path.join(target, "aar-assets")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= newest(aars) and os.path.isdir(assetroot):
        return
    classes = os.path.join(target, "classes")
    resroot = os.path.join(target, "aar-res")
    for d in (classes, resroot, assetroot):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    index = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for inner in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
                with zipfile.ZipFile(io.BytesIO(z.read(inner))) as jar:
                    for e in jar.infolist():
                        n = e.filename
                        if e.is_dir() or n == "META-INF/MANIFEST.MF" or n.endswith("module-info.class") \
                                or n.startswith("META-INF/versions/") or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA)$", n):
                            continue
                        out = os.path.join(classes, n)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, "wb") as f:
                            f.write(jar.read(e))
            # the libraries' assets are merged into one folder, as a Gradle build merges them
            for n in [n for n in names if n.startswith("assets/") and not n.endswith("/")]:
                out = os.path.join(assetroot, n[len("assets/"):])
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(z.read(n))
            if "AndroidManifest.xml" not in names:
                continue
            package = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")).group(1).decode()
            # the support library 28 is only on the class path for RxLifecycle's components
            if name.startswith("com.android.support."):
                continue
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if not res and "R.txt" not in names:
                continue
            libdir = os.path.join(resroot, name)
            macros = {}
            files = {}
            for n in res:
                data = z.read(n)
                if re.match(r"res/values[^/]*/", n) and n.endswith(".xml"):
                    data, m = rewrite_values(data)
                    macros.update(m)
                files[n] = data
            for n, data in files.items():
                if macros and n.endswith(".xml"):
                    text = data.decode("utf-8")
                    for k, v in macros.items():
                        text = text.replace("@macro/" + k, v)
                    data = text.encode("utf-8")
                out = os.path.join(libdir, n)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(data)
            os.makedirs(libdir, exist_ok=True)
            if "R.txt" in names:
                with open(os.path.join(libdir, "R.txt"), "wb") as f:
                    f.write(z.read("R.txt"))
            index.append(f"{name} {package}\n")
    with open(os.path.join(resroot, "index.txt"), "w") as f:
        f.writelines(index)
    open(stamp, "w").close()


def sources(src, excludes, out, classes):
    shutil.rmtree(classes, ignore_errors=True)
    skip = set()
    if os.path.exists(excludes):
        for line in open(excludes):
            line = line.strip()
            if line and not line.startswith("#"):
                skip.add(line)
    shutil.rmtree(out, ignore_errors=True)
    for dirpath, _, filenames in os.walk(src):
        for fn in filenames:
            path = os.path.join(dirpath, fn)
            rel = os.path.relpath(path, src)
            if rel in skip or "src/main/java/" + rel in skip:
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.link(path, dest)


def collect_ids(resdirs, outdir):
    ids = set()
    for resdir in resdirs:
        for path in glob.glob(os.path.join(resdir, "**", "*.xml"), recursive=True):
            with open(path, "rb") as f:
                ids.update(re.findall(rb'"@\+?id/([A-Za-z0-9_.]+)"', f.read()))
    values = os.path.join(outdir, "values")
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, "ids.xml"), "wb") as f:
        f.write(b'<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write(b'    <item type="id" name="' + i + b'"/>\n')
        f.write(b"</resources>\n")


TYPES = {"anim", "animator", "array", "bool", "color", "dimen", "drawable", "font", "fraction", "id",
         "integer", "interpolator", "layout", "menu", "mipmap", "navigation", "plurals", "raw",
         "string", "style", "transition", "xml"}


def pin_types(resdirs, outdir):
    # aapt 1 stops with "First type is not attr!" unless attr or nothing is type 0x01, so each other
    # type gets a public id: 0x02, 0x03, then from 0x05, leaving 0x04 to the attrs whose ids the code
    # holds (res/values/public.xml).
    names = {}
    for resdir in resdirs:
        for path in sorted(glob.glob(os.path.join(resdir, "*", "*"))):
            folder = os.path.basename(os.path.dirname(path)).split("-")[0]
            if folder != "values":
                names.setdefault(folder, os.path.basename(path).split(".")[0])
                continue
            try:
                root = ET.parse(path).getroot()
            except ET.ParseError:
                continue
            for el in root:
                rtype = el.get("type") if el.tag == "item" else el.tag.replace("string-", "").replace("integer-", "")
                if el.get("name"):
                    names.setdefault(rtype, el.get("name"))
    ids = [i for i in range(2, 256) if i != 4]
    with open(os.path.join(outdir, "values", "public.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for rtype, i in zip(sorted(TYPES & names.keys()), ids):
            f.write(f'    <public type="{rtype}" name="{names[rtype]}" id="0x7f{i:02x}0000"/>\n')
        f.write("</resources>\n")


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_r(gen, package, entries):
    by_type = {}
    for (rtype, name), (jtype, value) in sorted(entries.items()):
        by_type.setdefault(rtype, []).append((jtype, name, value))
    lines = [f"package {package};\n\npublic final class R {{\n"]
    for rtype in sorted(by_type):
        lines.append(f"    public static final class {rtype} {{\n")
        for jtype, name, value in by_type[rtype]:
            lines.append(f"        public static final {jtype} {name} = {value};\n")
        lines.append("    }\n")
    lines.append("}\n")
    out = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.writelines(lines)


def resources(project, target):
    main = os.path.join(project, "src", "main")
    libroot = os.path.join(project, "android-libs", "target")
    libs = [l.split() for l in open(os.path.join(libroot, "aar-res", "index.txt")) if l.strip()]
    libres = [os.path.join(libroot, "aar-res", n, "res") for n, _ in libs]
    libres = [d for d in libres if os.path.isdir(d)]
    appres = os.path.join(main, "res")
    idsres = os.path.join(target, "ids-res")
    shutil.rmtree(idsres, ignore_errors=True)
    collect_ids([appres] + libres, idsres)
    pin_types([appres] + libres + [idsres], idsres)
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symdir = os.path.join(target, "r-symbols")
    os.makedirs(symdir, exist_ok=True)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(main, "AndroidManifest.xml"), "-S", appres]
    for d in libres + [idsres]:
        cmd += ["-S", d]
    assets = os.path.join(main, "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    libassets = os.path.join(libroot, "aar-assets")
    if os.path.isdir(libassets) and os.listdir(libassets):
        cmd += ["-A", libassets]
    cmd += ["-I", os.path.join(libroot, "framework", "framework.jar"), "-J", gen,
            "--output-text-symbols", symdir, "-F", apk]
    subprocess.run(cmd, check=True)
    symbols = read_symbols(os.path.join(symdir, "R.txt"))
    for package in EXTRA_R_PACKAGES:
        write_r(gen, package, symbols)
    packages = {}
    for name, package in libs:
        rtxt = os.path.join(libroot, "aar-res", name, "R.txt")
        if package == APP_PACKAGE or not os.path.exists(rtxt):
            continue
        entries = packages.setdefault(package, {})
        for key in read_symbols(rtxt):
            if key in symbols:
                entries[key] = symbols[key]
    for package, entries in packages.items():
        if entries:
            write_r(gen, package, entries)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.abspath(os.path.join(main, 'AndroidManifest.xml'))}\n")
        f.write(f"android_resource_apk={os.path.abspath(apk)}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    command, args = sys.argv[1], sys.argv[2:]
    {"libs": libs, "sources": sources, "resources": resources}[command](*args)
