#!/usr/bin/env python3
"""Unpacks the AARs Maven copied into <target>/aars and links the resources with Debian's aapt.

Called by the pom in generate-sources: python3 build/resources.py <target dir> <framework-res.apk>
- each AAR's classes.jar and libs/*.jar go into <target>/libs, copied into <target>/classes (the
  compile and test class path; build/javac-all.sh uses <target>/libs);
- each AAR's res/ is copied to <target>/aar-res/<name>, rewritten where aapt 10 rejects aapt2-era
  resources (build facts in the notes), and linked after src/main/res into <target>/resources.apk;
- R.java for com.iliria.tv is written with non-final nested classes, and each library package gets
  an R whose nested classes extend the app's, so library bytecode finds its resource ids.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

target, framework = sys.argv[1], sys.argv[2]
base = os.path.dirname(target)
aars = os.path.join(target, "aars")
libs = os.path.join(target, "libs")
classes = os.path.join(target, "classes")
res_root = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "resources.apk")
app_res = os.path.join(base, "src", "main", "res")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
assets = os.path.join(base, "src", "main", "assets")
APP_PACKAGE = "com.iliria.tv"

DEFAULT_NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'


def newest(path):
    stamp = 0
    for root, _, files in os.walk(path):
        for name in files:
            stamp = max(stamp, os.path.getmtime(os.path.join(root, name)))
    return stamp


def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    # android: attrs inside a declare-styleable carry no format
    text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'<dimen name="([^"]*)">([-0-9.]+%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    return text


def fix_res(res_dir):
    macros = {}
    for root, _, files in os.walk(res_dir):
        for name in files:
            if name.endswith(".xml") and os.path.basename(root).startswith("values"):
                path = os.path.join(root, name)
                text = open(path, encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]*)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for entry in os.listdir(res_dir):
        m = re.search(r"-v(\d+)$", entry)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res_dir, entry))
    for root, _, files in os.walk(res_dir):
        folder = os.path.basename(root)
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(root, name)
            text = open(path, encoding="utf-8").read()
            fixed = text
            if folder.startswith("values"):
                fixed = fix_values(fixed)
                fixed = re.sub(r'\s*<macro name="[^"]*">[^<]*</macro>', "", fixed)
            else:
                fixed = re.sub(r'"@id/', '"@+id/', fixed)
            for key, value in macros.items():
                fixed = fixed.replace("@macro/" + key, value)
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)


def unpack():
    packages = []
    os.makedirs(libs, exist_ok=True)
    if os.path.isdir(res_root):
        shutil.rmtree(res_root)
    os.makedirs(res_root)
    res_dirs = []
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            names = aar.namelist()
            for entry in names:
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with aar.open(entry) as jar_file:
                        data = jar_file.read()
                    tmp = os.path.join(target, "tmp.jar")
                    open(tmp, "wb").write(data)
                    with zipfile.ZipFile(tmp) as jar:
                        for item in jar.namelist():
                            if item.endswith(".class") or not (item.endswith("/") or item.startswith("META-INF/")):
                                if not item.endswith("/"):
                                    jar.extract(item, libs)
                    os.remove(tmp)
            if "AndroidManifest.xml" in names:
                text = aar.read("AndroidManifest.xml").decode("utf-8")
                m = re.search(r'package="([^"]+)"', text)
                if m:
                    packages.append(m.group(1))
            res_names = [e for e in names if e.startswith("res/") and not e.endswith("/")]
            if res_names:
                out = os.path.join(res_root, name[:-4])
                for entry in res_names:
                    aar.extract(entry, out)
                res_dirs.append(os.path.join(out, "res"))
                fix_res(os.path.join(out, "res"))
    return packages, res_dirs


def link(packages, res_dirs):
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", framework,
           "-S", app_res]
    for res_dir in res_dirs:
        cmd += ["-S", res_dir]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", gen, "-F", apk]
    subprocess.run(cmd, check=True)
    r_path = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    text = open(r_path, encoding="utf-8").read()
    text = text.replace("public static final class", "public static class")
    open(r_path, "w", encoding="utf-8").write(text)
    kinds = re.findall(r"public static class (\w+)", text)
    lstar = re.search(r"public static final int ColorStateListItem_lStar\s*=", text)
    for package in sorted(set(packages)):
        if package == APP_PACKAGE:
            continue
        lines = ["package %s;" % package, "", "public final class R {"]
        for kind in kinds:
            body = ""
            if kind == "styleable" and lstar:
                body = " public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar; "
            lines.append("    public static final class %s extends %s.R.%s {%s}" % (kind, APP_PACKAGE, kind, body))
        lines.append("}")
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w", encoding="utf-8").write("\n".join(lines) + "\n")


stamp_file = os.path.join(target, "resources.stamp")
inputs = max(newest(aars), newest(app_res), os.path.getmtime(manifest), newest(assets) if os.path.isdir(assets) else 0,
             os.path.getmtime(__file__))
if os.path.exists(stamp_file) and os.path.exists(apk) and os.path.getmtime(stamp_file) >= inputs \
        and os.path.isdir(os.path.join(classes, "androidx")):
    sys.exit(0)
pkgs, dirs = unpack()
link(pkgs, dirs)
shutil.copytree(libs, classes, dirs_exist_ok=True)
open(stamp_file, "w").write("ok\n")
