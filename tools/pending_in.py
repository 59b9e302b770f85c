#!/usr/bin/env python3
"""Links the src/pending/java files that are still on their way in (not named in README.md as staying out) into the
folder given, at their relative paths, for the whole-tree check (tools/check). A README item (in backticks, with
{a,b} alternatives and * globs) names a file by its path, its path without extension, a folder, or a path's tail."""
import fnmatch, os, re, sys

root, out = 'src/pending/java', sys.argv[1]

def expand(item):
    m = re.search(r'\{([^{}]*)\}', item)
    return [item] if not m else [e for alt in m.group(1).split(',') for e in expand(item[:m.start()] + alt.strip() + item[m.end():])]

names = {e.strip().rstrip('/') for item in re.findall(r'`([^`]+)`', open('README.md').read()) for e in expand(item)}

def named(path):
    bare = os.path.splitext(path)[0]
    return any(n in (path, bare) or ('/' + path).endswith('/' + n) or ('/' + bare).endswith('/' + n)
               or ('/' + n + '/') in ('/' + path) or fnmatch.fnmatch(path, n) or fnmatch.fnmatch(bare, n) for n in names)

count = 0
for folder, _, files in os.walk(root):
    for f in files:
        path = os.path.relpath(os.path.join(folder, f), root)
        if not named(path):
            os.makedirs(os.path.dirname(os.path.join(out, path)), exist_ok=True)
            os.symlink(os.path.abspath(os.path.join(root, path)), os.path.join(out, path))
            count += 1
print(f'{count} pending files on their way in')
