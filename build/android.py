#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin) in generate-sources: does what the Android Gradle plugin
would do for this project, with Debian's aapt 1.

1. Unpacks the AARs that dependency:copy-dependencies put in target/aars: classes into target/classes,
   res folders rewritten where aapt 1 rejects aapt2-era syntax.
2. Writes public.xml from the committed R.java (ids keep their values), links the app's manifest, res
   and assets with the libraries' res into target/resources.ap_ (anim and attr type ids are swapped for
   aapt 1 and swapped back in the linked output), checks every R.java field against the final table.
3. Writes each library's R class from its R.txt with the final ids into target/generated-sources/lib-r.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
T = os.path.join(base, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SWAP = {0x01: 0x04, 0x04: 0x01}  # anim is type 1 in R.java, aapt 1 insists that type 1 is attr


def swap_id(v):
    if v >> 24 == 0x7f and (v >> 16) & 0xff in SWAP:
        return (v & 0xff00ffff) | (SWAP[(v >> 16) & 0xff] << 16)
    return v


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("failed: " + " ".join(cmd[:3]) + "\n" + r.stdout + r.stderr)
    return r.stdout


# ---------- 1. AARs ----------
def unpack_aars():
    out = os.path.join(T, "aar")
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    libs = []
    for name in sorted(os.listdir(os.path.join(T, "aars"))):
        if not name.endswith(".aar"):
            continue
        d = os.path.join(out, name[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(T, "aars", name)) as z:
                z.extractall(d)
            libdir = os.path.join(d, "libs")
            jars = [os.path.join(d, "classes.jar")] + ([os.path.join(libdir, j) for j in os.listdir(libdir)] if os.path.isdir(libdir) else [])
            for j in jars:
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as z:
                        z.extractall(classes)
            if os.path.isdir(os.path.join(d, "res")):
                fix_res(os.path.join(d, "res"))
        manifest = open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read()
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        libs.append((name[:-4], d, pkg))
    return libs


def fix_res(res):
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            p = os.path.join(root, f)
            if not f.endswith(".xml"):
                continue
            s = open(p, encoding="utf-8").read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
                macros[m.group(1)] = m.group(2)
    for root, _, files in os.walk(res):
        for f in files:
            p = os.path.join(root, f)
            if not f.endswith(".xml"):
                continue
            s = t = open(p, encoding="utf-8").read()
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
            t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<attr (?:format="[^"]*" )?(name="android:[^"]+")(?: format="[^"]*")?', r"<attr \1", t)
            t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
            if "/layout" in root:
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                open(p, "w", encoding="utf-8").write(t)


# ---------- 2. link ----------
def committed_r():
    src = open(os.path.join(base, "src/main/java/com/velrira/R.java"), encoding="utf-8").read()
    table = {}
    for block in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", src, re.S):
        for m in re.finditer(r"public static int (\w+)=(0x[0-9a-f]+);", block.group(2)):
            table[(block.group(1), m.group(1))] = int(m.group(2), 16)
    return table


def defined_names(res_dirs):
    """XML name of each resource defined in the res folders, keyed by (type, R field name)."""
    names = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for f in os.listdir(os.path.join(res, folder)):
                p = os.path.join(res, folder, f)
                if kind == "values":
                    s = open(p, encoding="utf-8").read()
                    for m in re.finditer(r'<(\w+(?:-\w+)?)\s+(?:[^>]*?\s)?name="([^"]+)"([^>]*)>', s):
                        tag, n = m.group(1), m.group(2)
                        tm = re.search(r'type="(\w+)"', m.group(0))
                        t = tm.group(1) if tm else {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable", "plurals": "plurals"}.get(tag, tag)
                        if tag in ("item", "enum", "flag") and not tm:
                            continue
                        if not n.startswith("android:"):
                            names.setdefault((t, n.replace(".", "_")), n)
                else:
                    n = f.split(".")[0]
                    names.setdefault((kind, n), n)
    return names


def write_public(app_res_copy, res_dirs, r_table):
    names = defined_names(res_dirs)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    missing = []
    for (t, n), v in sorted(r_table.items()):
        if t == "id":
            lines.append(f'  <item type="id" name="{n}"/>')
        elif (t, n) not in names:
            missing.append(f"{t}/{n}")
            continue
        lines.append(f'  <public type="{t}" name="{names.get((t, n), n)}" id="0x{swap_id(v):08x}"/>')
    if missing:
        sys.exit("R.java names with no resource: " + ", ".join(missing))
    lines.append("</resources>")
    open(os.path.join(app_res_copy, "values", "public.xml"), "w").write("\n".join(lines) + "\n")


def extra_android_apk(lib_res):
    """A tiny package 'android' holding what API 29's framework-res lacks, at android-all's ids."""
    used = set()
    for res in lib_res:
        for root, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml"):
                    s = open(os.path.join(root, f), encoding="utf-8").read()
                    used |= {("color", m) for m in re.findall(r"@android:color/(system_\w+)", s)}
                    used |= {("attr", m) for m in re.findall(r"android:(lStar)\b", s)}
    d = os.path.join(T, "extra-android")
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, "res", "values"))
    jar = os.path.join(T, "android-all.jar")
    ids = {}
    for t in ("attr", "color"):
        out = run(["javap", "-constants", "-cp", jar, f"android.R${t}"])
        for m in re.finditer(r"int (\w+) = (-?\d+);", out):
            ids[(t, m.group(1))] = int(m.group(2)) & 0xffffffff
    body = []
    for t, n in sorted(used):
        body.append(f'<attr name="{n}" format="float"/>' if t == "attr" else f'<color name="{n}">#ff888888</color>')
        body.append(f'<public type="{t}" name="{n}" id="0x{ids[(t, n)]:08x}"/>')
    open(os.path.join(d, "res", "values", "values.xml"), "w").write("<resources>" + "".join(body) + "</resources>")
    open(os.path.join(d, "AndroidManifest.xml"), "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>')
    apk = os.path.join(d, "extra.apk")
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"), "-S", os.path.join(d, "res"), "-F", apk])
    return apk


# ----- binary resources: chunks -----
def string_pool(buf, off):
    _, hsize, size, count, _, flags, start, _ = struct.unpack_from("<HHIIIIII", buf, off)
    utf8 = flags & 0x100
    res = []
    for i in range(count):
        p = off + start + struct.unpack_from("<I", buf, off + hsize + 4 * i)[0]
        if utf8:
            n = buf[p]; p += 2 if n & 0x80 else 1
            n = buf[p]; q = p + (2 if n & 0x80 else 1)
            if n & 0x80:
                n = ((n & 0x7f) << 8) | buf[p + 1]
            res.append((q, n, buf[q:q + n].decode("utf-8")))
        else:
            n = struct.unpack_from("<H", buf, p)[0]; q = p + 2
            if n & 0x8000:
                n = ((n & 0x7fff) << 16) | struct.unpack_from("<H", buf, p + 2)[0]; q += 2
            res.append((q, 2 * n, buf[q:q + 2 * n].decode("utf-16-le")))
    return res


def swap_value(buf, off):  # Res_value: size, res0, dataType, data
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into("<I", buf, off + 4, swap_id(struct.unpack_from("<I", buf, off + 4)[0]))


def arsc(buf, do_swap):
    """Swaps the anim/attr types in place when do_swap; returns {(type, name): id}."""
    table = {}
    _, hsize, _, _ = struct.unpack_from("<HHII", buf, 0)
    off = hsize
    while off < len(buf):
        ctype, chsize, csize = struct.unpack_from("<HHI", buf, off)
        if ctype == 0x0200:
            pid = struct.unpack_from("<I", buf, off + 8)[0]
            tstr, _, kstr = struct.unpack_from("<III", buf, off + 268)
            types = string_pool(buf, off + tstr)
            keys = string_pool(buf, off + kstr)
            if pid == 0x7f and do_swap:
                a, b = types[0], types[3]
                assert {a[2], b[2]} == {"attr", "anim"} and a[1] == b[1], (a, b)
                buf[a[0]:a[0] + a[1]], buf[b[0]:b[0] + b[1]] = b[2].encode("utf-16-le" if a[1] == 8 else "utf-8"), a[2].encode("utf-16-le" if a[1] == 8 else "utf-8")
                types[0], types[3] = types[3], types[0]
            p = off + chsize
            while p < off + csize:
                t2, h2, s2 = struct.unpack_from("<HHI", buf, p)
                if pid == 0x7f and do_swap and t2 in (0x0201, 0x0202) and buf[p + 8] in SWAP:
                    buf[p + 8] = SWAP[buf[p + 8]]
                if t2 == 0x0201:
                    tid = buf[p + 8]
                    count, start = struct.unpack_from("<II", buf, p + 12)
                    for i in range(count):
                        eo = struct.unpack_from("<I", buf, p + h2 + 4 * i)[0]
                        if eo == 0xffffffff:
                            continue
                        e = p + start + eo
                        esize, eflags, key = struct.unpack_from("<HHI", buf, e)
                        table[(types[tid - 1][2], keys[key][2].replace(".", "_"))] = (pid << 24) | (tid << 16) | i
                        if not do_swap:
                            continue
                        if eflags & 1:
                            struct.pack_into("<I", buf, e + 8, swap_id(struct.unpack_from("<I", buf, e + 8)[0]))
                            n = struct.unpack_from("<I", buf, e + 12)[0]
                            m = e + esize
                            for _ in range(n):
                                struct.pack_into("<I", buf, m, swap_id(struct.unpack_from("<I", buf, m)[0]))
                                swap_value(buf, m + 4)
                                m += 12
                        else:
                            swap_value(buf, e + esize)
                p += s2
        off += csize
    return table


def binary_xml(buf):
    off = 8
    while off < len(buf):
        ctype, hsize, csize = struct.unpack_from("<HHI", buf, off)
        if ctype == 0x0180:
            for p in range(off + hsize, off + csize, 4):
                struct.pack_into("<I", buf, p, swap_id(struct.unpack_from("<I", buf, p)[0]))
        elif ctype == 0x0102:
            astart, asize, acount = struct.unpack_from("<HHH", buf, off + hsize + 8)
            for i in range(acount):
                swap_value(buf, off + hsize + astart + i * asize + 12)
        off += csize


def link(libs):
    app_res = os.path.join(base, "src/main/res")
    res_copy = os.path.join(T, "app-res")
    shutil.rmtree(res_copy, ignore_errors=True)
    shutil.copytree(app_res, res_copy)
    os.makedirs(os.path.join(res_copy, "values"), exist_ok=True)
    first = ("material-", "appcompat-")
    lib_res = [d + "/res" for n, d, _ in sorted(libs, key=lambda l: (not l[0].startswith(first[0]), not l[0].startswith(first[1]), l[0])) if os.path.isdir(d + "/res")]
    r_table = committed_r()
    write_public(res_copy, [app_res] + lib_res, r_table)
    extra = extra_android_apk(lib_res)
    gen = os.path.join(T, "aapt-gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    linked = os.path.join(T, "linked.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-S", res_copy]
    for r in lib_res:
        cmd += ["-S", r]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-I", extra, "-J", gen, "-F", linked]
    run(cmd)
    out = os.path.join(T, "resources.ap_")
    table = None
    with zipfile.ZipFile(linked) as zin, zipfile.ZipFile(out, "w") as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            if info.filename == "resources.arsc":
                arsc(data, True)
                table = arsc(data, False)
            elif info.filename.endswith(".xml") and data[:4] == b"\x03\x00\x08\x00":
                binary_xml(data)
            zout.writestr(info, bytes(data))
    bad = [f"{t}/{n}: R.java 0x{v:08x}, linked 0x{table.get((t, n), 0):08x}" for (t, n), v in r_table.items() if table.get((t, n)) != v]
    if bad:
        sys.exit("R.java and the linked table differ:\n" + "\n".join(bad[:50]))
    return gen


# ---------- 3. library R classes ----------
def library_r(libs, gen):
    src = open(os.path.join(gen, "com/velrira/R.java"), encoding="utf-8").read()
    final = {}
    for block in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", src, re.S):
        for m in re.finditer(r"public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", block.group(2)):
            final[(block.group(1), m.group(1))] = swap_id(int(m.group(2), 0))
        for m in re.finditer(r"public static (?:final )?int\[\] (\w+) = \{([^}]*)\}", block.group(2)):
            final[(block.group(1) + "[]", m.group(1))] = [swap_id(int(x, 16)) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
    out = os.path.join(T, "generated-sources", "lib-r")
    shutil.rmtree(out, ignore_errors=True)
    packages = {}
    for _, d, pkg in libs:
        if pkg in ("com.velrira", "com.google.android.play.corecommon") or not os.path.exists(d + "/R.txt"):
            continue
        for line in open(d + "/R.txt", encoding="utf-8"):
            parts = line.split(None, 3)
            if len(parts) < 3:
                continue
            key = (parts[1] + "[]", parts[2]) if parts[0] == "int[]" else (parts[1], parts[2])
            if key in final:
                packages.setdefault(pkg, {}).setdefault(parts[1], {})[key] = final[key]
    for pkg, types in packages.items():
        lines = [f"package {pkg};", "", "public final class R {"]
        for t, fields in sorted(types.items()):
            lines.append(f"  public static final class {t} {{")
            for (k, n), v in sorted(fields.items()):
                if k.endswith("[]"):
                    lines.append(f"    public static int[] {n} = {{ {', '.join('0x%08x' % x for x in v)} }};")
                else:
                    lines.append(f"    public static int {n} = 0x{v:08x};")
            lines.append("  }")
        lines.append("}")
        d = os.path.join(out, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")


if __name__ == "__main__":
    libs = unpack_aars()
    library_r(libs, link(libs))
