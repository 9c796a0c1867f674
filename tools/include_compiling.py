#!/usr/bin/env python3
"""Takes off build-excludes.txt every listed file that compiles now.

  tools/include_compiling.py [PART ...]

Tries the left-out files of the given parts (all parts without one), compiles, puts back each file
the compilers report, and repeats until the build compiles; then regroups the list.
"""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
gen = os.path.join(root, "app", "target", "generated-sources", "app") + "/"
path = "build-excludes.txt"


def read():
    part, entries = None, []
    for line in open(path):
        line = line.strip()
        m = re.match(r"# (\w+): ", line)
        if m:
            part = m.group(1)
        elif line and not line.startswith("#"):
            entries.append((part, line))
    return entries


def write(excluded):
    with open(path, "w") as f:
        f.write("# pending\n")
        f.writelines(p + "\n" for p in sorted(excluded))


parts = set(sys.argv[1:])
entries = read()
excluded = {f for p, f in entries if parts and p not in parts}
while True:
    write(excluded)
    r = subprocess.run(["mvn", "-B", "-o", "-q", "compile"], capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = set(re.findall(r"(?:file://)?" + re.escape(gen) + r"([^:\s]+\.(?:kt|java))", out))
    print(f"compile: exit {r.returncode}, {len(bad)} files with errors", flush=True)
    if r.returncode == 0:
        break
    if not bad:
        write({f for _, f in entries})
        subprocess.run([sys.executable, "tools/group_excludes.py"])
        sys.exit("the build fails outside the left-out files:\n" + "\n".join(out.splitlines()[-30:]))
    excluded |= bad
subprocess.run([sys.executable, "tools/group_excludes.py"], check=True)
print(f"{len({f for _, f in entries}) - len(excluded)} files taken off build-excludes.txt")
