#!/usr/bin/env python3
"""Rewrites build-excludes.txt grouped by part (../shared/parts.md), each group under a `#` line."""
import os, re, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
parts_md = os.path.join(root, "..", "shared", "parts.md")
folders, named, titles, order = {}, {}, {}, []
part = None
for line in open(parts_md):
    m = re.match(r"## (\w+): (.*?) \(\d+ files\)", line)
    if m:
        part = m.group(1)
        titles[part] = m.group(2)
        order.append(part)
        continue
    if part is None:
        continue
    if line.startswith("Of the split folders"):
        for f in re.findall(r"`([^`]+)`", line):
            named[f] = part
    else:
        for f in re.findall(r"`([^`]+)/` \d+", line):
            folders.setdefault(f, part)

def part_of(path):
    if path in named:
        return named[path]
    return folders.get(os.path.dirname(path), "OTHER")

path = os.path.join(root, "build-excludes.txt")
files = sorted({l.strip() for l in open(path) if l.strip() and not l.startswith("#")})
groups = {}
for f in files:
    groups.setdefault(part_of(f), []).append(f)
with open(path, "w") as out:
    out.write("# Sources not in the build yet: first-commit files, and gaps written for them, that name project\n"
              "# classes, resources or library names still missing or shrunken. A part's files come off the\n"
              "# list as they compile (../shared/parts.md); README names the files that stay out for good.\n")
    for p in order + ["OTHER"]:
        if p in groups:
            out.write(f"\n# {p}: {titles.get(p, 'not in parts.md')} - does not compile yet\n")
            out.writelines(f + "\n" for f in groups[p])
