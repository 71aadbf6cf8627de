#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Copies src/main/java, less the patterns of build/excluded.txt, into target/src-main, which both compilers read.
2. Unpacks the AARs that maven-dependency-plugin copied to target/aars: classes.jar and libs/*.jar into
   target/classes, res/ (rewritten where Debian's aapt2 2.19 can't read it) into target/aar-res.
3. Runs aapt2 on the libraries' res and src/main/res with src/main/AndroidManifest.xml: target/resources.apk and an
   R class for the app, for every package whose R the code in the build reads and for every library with resources;
   compiles R once, apart from the app's sources, into target/classes.
4. Writes Robolectric's test config, so that tests run with the app's own manifest and resources.
Each step is skipped when its inputs have not changed.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile
from pathlib import Path

# A module (talmetec/) passes its own paths: android.py [--module DIR] [--java DIR] [--excluded FILE] [--stable-ids FILE]
# [--include GLOB]... [--module-java DIR] (the module's own sources: all synced, less the same exclusions); by default
# they are the customer app's (the project root).
ARGS = dict(zip(sys.argv[1::2], sys.argv[2::2]))
INCLUDES = [v for k, v in zip(sys.argv[1::2], sys.argv[2::2]) if k == "--include"]
ROOT = Path(ARGS.get("--module", Path(__file__).resolve().parent.parent)).resolve()
JAVA = Path(ARGS.get("--java", ROOT / "src/main/java")).resolve()
MODULE_JAVA = [Path(ARGS["--module-java"]).resolve()] if "--module-java" in ARGS else []
RES = ROOT / "src/main/res"
MANIFEST = ROOT / "src/main/AndroidManifest.xml"
ASSETS = ROOT / "src/main/assets"
EXCLUDED = Path(ARGS.get("--excluded", ROOT / "build/excluded.txt")).resolve()
STABLE_IDS = Path(ARGS.get("--stable-ids", ROOT / "build/stable-ids.txt")).resolve()
TARGET = ROOT / "target"
SYNC = TARGET / "src-main"
CLASSES = TARGET / "classes"
AARS = TARGET / "aars"
AAR_RES = TARGET / "aar-res"
AAPT = TARGET / "aapt"
R_SRC = TARGET / "r-src"
APK = TARGET / "resources.apk"
MERGED_ASSETS = TARGET / "merged-assets"
FRAMEWORK = Path("/usr/share/android-framework-res/framework-res.apk")
MAX_API = 29  # the framework-res that Debian ships is API 29


def ant_regex(pattern):
    if pattern.endswith("/"):
        pattern += "**"
    out, i = "", 0
    while i < len(pattern):
        if pattern.startswith("**/", i):
            out, i = out + "(?:.*/)?", i + 3
        elif pattern.startswith("**", i):
            out, i = out + ".*", i + 2
        elif pattern[i] == "*":
            out, i = out + "[^/]*", i + 1
        elif pattern[i] == "?":
            out, i = out + "[^/]", i + 1
        else:
            out, i = out + re.escape(pattern[i]), i + 1
    return out


def sync_sources():
    patterns = [l.strip() for l in EXCLUDED.read_text().splitlines()] if EXCLUDED.exists() else []
    patterns = [p for p in patterns if p and not p.startswith("#")]
    excluded = re.compile("|".join(f"(?:{ant_regex(p)})" for p in patterns) or "(?!)")
    included = re.compile("|".join(f"(?:{ant_regex(p)})" for p in INCLUDES) or ".*")
    wanted = set()
    for path in [p for root in [JAVA] + MODULE_JAVA for p in root.rglob("*")]:
        if path.suffix not in (".java", ".kt") or not path.is_file():
            continue
        root = JAVA if path.is_relative_to(JAVA) else MODULE_JAVA[0]
        rel = path.relative_to(root).as_posix()
        if excluded.fullmatch(rel) or (root == JAVA and not included.fullmatch(rel)):
            continue
        wanted.add(rel)
        dest = SYNC / rel
        st = path.stat()
        if not dest.exists() or dest.stat().st_mtime != st.st_mtime or dest.stat().st_size != st.st_size:
            dest.parent.mkdir(parents=True, exist_ok=True)
            shutil.copy2(path, dest)
    if SYNC.exists():
        for dest in SYNC.rglob("*"):
            if dest.is_file() and dest.relative_to(SYNC).as_posix() not in wanted:
                dest.unlink()
    # javac misses Kotlin signature changes when it compiles incrementally
    shutil.rmtree(TARGET / "maven-status/maven-compiler-plugin/compile", ignore_errors=True)
    print(f"android.py: {len(wanted)} source files in the build")
    return wanted


def stamp_ok(stamp, value):
    return stamp.exists() and stamp.read_text() == value


def rewrite_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'<dimen\s+name="([^"]+)">(-?[\d.]+%p?)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    macros = dict(re.findall(r'<macro\s+name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro\s+name="[^"]+">[^<]*</macro>', "", text)
    for name, value in macros.items():
        text = text.replace(f"@macro/{name}", value)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    return text, macros


def unpack_aars():
    """Unpacks each AAR; returns {name: package} for those with resources."""
    packages = {}
    macros = {}
    for aar in sorted(AARS.glob("*.aar")):
        name = aar.stem
        out = AAR_RES / name
        stamp = AAR_RES / f"{name}.stamp"
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in z.namelist())
            if not stamp_ok(stamp, str(aar.stat().st_size)):
                shutil.rmtree(out, ignore_errors=True)
                for entry in z.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        with zipfile.ZipFile(z.open(entry)) as jar:
                            for member in jar.namelist():
                                if not member.endswith("/") and not member.endswith("module-info.class"):
                                    jar.extract(member, CLASSES)
                    elif entry.startswith("assets/") and not entry.endswith("/"):
                        target = MERGED_ASSETS / entry[len("assets/"):]
                        target.parent.mkdir(parents=True, exist_ok=True)
                        target.write_bytes(z.read(entry))
                    elif entry.startswith("res/") and not entry.endswith("/"):
                        folder = entry.split("/")[1]
                        version = re.search(r"-v(\d+)$", folder)
                        if version and int(version.group(1)) > MAX_API:
                            continue
                        data = z.read(entry)
                        target = out / entry
                        target.parent.mkdir(parents=True, exist_ok=True)
                        if entry.endswith(".xml"):
                            text = data.decode("utf-8")
                            if folder.startswith("values"):
                                text, found = rewrite_values(text)
                                macros.update(found)
                            elif folder.startswith("layout"):
                                text = text.replace('"@id/', '"@+id/')
                            data = text.encode("utf-8")
                        target.write_bytes(data)
                stamp.parent.mkdir(parents=True, exist_ok=True)
                stamp.write_text(str(aar.stat().st_size))
        if has_res:
            packages[name] = package
    if macros:  # a macro may be read from another file than the one that defines it
        for xml in AAR_RES.rglob("*.xml"):
            text = xml.read_text("utf-8")
            if "@macro/" in text:
                for name, value in macros.items():
                    text = text.replace(f"@macro/{name}", value)
                xml.write_text(text, "utf-8")
    return packages


def run(cmd):
    r = subprocess.run([str(c) for c in cmd], capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout[-20000:] + r.stderr[-20000:])
        sys.exit(f"android.py: failed: {' '.join(str(c) for c in cmd[:4])} ...")
    return r.stdout


def tree_hash(*roots):
    h = hashlib.sha1()
    for root in roots:
        if root.is_file():
            h.update(root.read_bytes())
        elif root.exists():
            for f in sorted(root.rglob("*")):
                if f.is_file():
                    h.update(f.relative_to(root).as_posix().encode())
                    h.update(f.read_bytes())
    return h.hexdigest()


def lstar_stub():
    """android:attr/lStar is API 31; the libraries read it."""
    apk = AAPT / "lstar.apk"
    if apk.exists():
        return apk
    stub = AAPT / "lstar"
    (stub / "res/values").mkdir(parents=True, exist_ok=True)
    (stub / "AndroidManifest.xml").write_text('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    (stub / "res/values/attrs.xml").write_text('<resources><attr name="lStar" format="float"/>'
                                               '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
    run(["aapt", "package", "-x", "-f", "-M", stub / "AndroidManifest.xml", "-S", stub / "res", "-F", apk])
    return apk


def own_r_packages(sources):
    """Packages whose R the code in the build reads."""
    found = set()
    for rel in sources:
        text = (SYNC / rel).read_text("utf-8", "replace")
        if not re.search(r"\bR\.", text):
            continue
        imports = re.findall(r"^\s*import\s+(?:static\s+)?([\w.]+)\.R\b", text, re.M)
        found.update(imports)
        found.update(m for m in re.findall(r"(?<![\w.])((?:[a-z_]\w*\.)+[a-z_]\w*)\.R\.\w+\.", text)
                     if not m.startswith(("android.", "this.")))
        if not imports and re.search(r"(?<![\w.])R\.\w+\.", text):
            package = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
            if package:
                found.add(package.group(1))
    return found


def resources(sources, library_packages):
    AAPT.mkdir(parents=True, exist_ok=True)
    inputs = []
    for name in sorted(library_packages):
        zipped = AAPT / f"{name}.zip"
        if not zipped.exists():
            run(["aapt2", "compile", "--dir", AAR_RES / name / "res", "-o", zipped])
        inputs += ["-R", zipped]
    for name, res in (("stubs", ROOT / "stubs/res"), ("app", RES)):  # the stand-ins' resources, then the app's
        if res.exists():
            zipped, res_hash = AAPT / f"{name}.zip", tree_hash(res)
            if not zipped.exists() or not stamp_ok(AAPT / f"{name}.stamp", res_hash):
                run(["aapt2", "compile", "--dir", res, "-o", zipped])
                (AAPT / f"{name}.stamp").write_text(res_hash)
            inputs += ["-R", zipped]
    app_package = re.search(r'package="([^"]+)"', MANIFEST.read_text()).group(1)
    extra = (own_r_packages(sources) | set(library_packages.values())) - {app_package}
    key = "\n".join([tree_hash(MANIFEST, STABLE_IDS), *[str(x) for x in inputs], *sorted(extra),
                     *[str(Path(x).stat().st_size) for x in inputs if x != "-R"]])
    stamp = AAPT / "link.stamp"
    if stamp_ok(stamp, key) and APK.exists():
        return app_package
    shutil.rmtree(R_SRC, ignore_errors=True)
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "-I", lstar_stub(), "--manifest", MANIFEST, "-o", APK,
           "--java", R_SRC, "--auto-add-overlay", "--no-version-vectors", "--min-sdk-version", "21"]
    if STABLE_IDS.exists():
        cmd += ["--stable-ids", STABLE_IDS]
    if extra:
        cmd += ["--extra-packages", ":".join(sorted(extra))]
    # the libraries' assets (unpacked with them) and the app's own, as an Android build merges them
    MERGED_ASSETS.mkdir(parents=True, exist_ok=True)
    if ASSETS.exists():
        shutil.copytree(ASSETS, MERGED_ASSETS, dirs_exist_ok=True)
    cmd += ["-A", MERGED_ASSETS]
    run(cmd + inputs)
    r_files = sorted(str(p) for p in R_SRC.rglob("R.java"))
    run(["javac", "-J-Xmx4g", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", CLASSES, *r_files])
    stamp.write_text(key)
    print(f"android.py: resources linked, R for {len(r_files)} packages")
    return app_package


def test_config(app_package):
    config = TARGET / "test-classes/com/android/tools/test_config.properties"
    config.parent.mkdir(parents=True, exist_ok=True)
    ASSETS_DIR = MERGED_ASSETS
    ASSETS_DIR.mkdir(parents=True, exist_ok=True)
    config.write_text(f"android_merged_manifest={MANIFEST}\n"
                      f"android_resource_apk={APK}\n"
                      f"android_merged_assets={ASSETS_DIR}\n"
                      f"android_custom_package={app_package}\n")


def main():
    CLASSES.mkdir(parents=True, exist_ok=True)
    sources = sync_sources()
    library_packages = unpack_aars()
    test_config(resources(sources, library_packages))


if __name__ == "__main__":
    main()
