#!/usr/bin/env python3
"""Finds the closed set of src/main/java files that compile and writes the rest into the pom's
<excludes> (GUIDE decision 9). Drops every file javac reports an error in, then compiles the rest
again, until a round has no error. Run `mvn -B generate-sources` once first.
Usage: python3 build/closure.py [--dry-run]
"""
import os
import re
import subprocess
import sys
import tempfile

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
SRC = "src/main/java/"
if not os.path.exists("target/classpath.txt"):
    subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath",
                    "-Dmdep.outputFile=target/classpath.txt"], check=True)
classpath = "target/libs:" + open("target/classpath.txt").read().strip()


def java_files(root):
    found = []
    for base, _, names in os.walk(root):
        found += [os.path.join(base, n) for n in names if n.endswith(".java")]
    return sorted(found)


always = java_files("stubs/src/main/java") + java_files("target/generated-sources/r")
candidates = set(java_files(SRC))
while True:
    with tempfile.TemporaryDirectory() as out:
        listing = os.path.join(out, "files")
        open(listing, "w").write("\n".join(sorted(candidates) + always) + "\n")
        run = subprocess.run(["javac", "-nowarn", "-proc:none", "-implicit:none", "-Xmaxerrs", "100000",
                              "-encoding", "UTF-8", "--release", "17", "-d", os.path.join(out, "c"),
                              "-cp", classpath, "@" + listing], capture_output=True, text=True)
    bad = set(re.findall(r"^(\S+\.java):\d+: error:", run.stdout + run.stderr, re.M))
    stray = bad - candidates
    if stray:
        sys.exit("errors outside src/main/java: %s" % sorted(stray)[:10])
    print("%d files, %d with errors" % (len(candidates), len(bad)))
    if not bad:
        break
    candidates -= bad

excluded = sorted(set(java_files(SRC)) - candidates)
# A directory whose every file is excluded is listed once.
dirs = {}
for path in java_files(SRC):
    dirs.setdefault(os.path.dirname(path), []).append(path)
lines = []
covered = set()
for d in sorted(dirs):
    rel = d[len(SRC):]
    subtree = [p for p in java_files(d)]
    if all(p in excluded for p in subtree) and not any(d.startswith(c + "/") for c in covered):
        covered.add(d)
        lines.append("<exclude>%s/**</exclude>" % rel)
for path in excluded:
    if not any(path.startswith(c + "/") for c in covered):
        lines.append("<exclude>%s</exclude>" % path[len(SRC):])
print("%d included, %d excluded" % (len(candidates), len(excluded)))
if "--dry-run" in sys.argv:
    sys.exit(0)
pom = open("pom.xml").read()
block = "".join("\n            " + line for line in lines)
pom = re.sub(r"<excludes>.*?</excludes>", "<excludes>%s\n          </excludes>" % block, pom, flags=re.S)
open("pom.xml", "w").write(pom)
