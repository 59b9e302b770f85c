#!/usr/bin/env python3
"""Gradle-like resolution of androidx deps for Maven: highest version wins, types from packaging.
Usage: resolve.py ROOTS_FILE  (lines: scope g:a:v)   -> prints flat dependency list"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
REPO = os.environ.get('M2', os.path.expanduser('~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        out.append((0, int(p), '') if p.isdigit() else (-1, 0, p))  # prerelease < release
    return out
def pom_path(g, a, v):
    return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def fetch(gavs):
    need = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not need: return
    # one version of an artifact per call: Maven keeps only one of two versions in one dependency list
    batch = list({x[:2]: x for x in need}.values())
    if len(batch) < len(need): fetch([x for x in need if x not in batch])
    need = batch
    d = os.path.join(os.environ.get('TMPDIR', '/tmp'), 'resolve-pomfetch'); os.makedirs(d, exist_ok=True)
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>' for g, a, v in need)
    open(f'{d}/pom.xml', 'w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-q', '-B', f'-Dmaven.repo.local={REPO}', '-f', f'{d}/pom.xml', 'dependency:resolve'], capture_output=True, text=True)
    if r.returncode: print(r.stdout[-3000:], file=sys.stderr); sys.exit(1)
def parse(g, a, v):
    t = ET.parse(pom_path(g, a, v)).getroot()
    pk = t.findtext(f'{NS}packaging') or 'jar'
    deps = []
    for d in t.findall(f'{NS}dependencies/{NS}dependency'):
        sc = d.findtext(f'{NS}scope') or 'compile'
        if sc in ('test', 'provided', 'system') or (d.findtext(f'{NS}optional') == 'true'): continue
        dv = (d.findtext(f'{NS}version') or '').strip('[]').split(',')[0]
        deps.append((d.findtext(f'{NS}groupId'), d.findtext(f'{NS}artifactId'), dv, sc))
    return pk, deps
ALIGN = ('androidx.lifecycle', 'androidx.compose.material', 'androidx.compose.ui', 'androidx.compose.runtime', 'androidx.compose.foundation',
         'androidx.compose.animation', 'androidx.navigation', 'androidx.datastore', 'androidx.room', 'androidx.work',
         'androidx.activity', 'androidx.fragment', 'androidx.savedstate', 'androidx.sqlite', 'androidx.collection',
         'androidx.annotation', 'androidx.emoji2', 'androidx.tracing', 'androidx.core')
NOALIGN = {('androidx.core', 'core-splashscreen'), ('androidx.annotation', 'annotation-experimental'), ('androidx.emoji2', 'emoji2-views-helper')}
def exists(g, a, v):
    if os.path.exists(pom_path(g, a, v)): return True
    try: fetch([(g, a, v)]); return True
    except SystemExit: return False
def resolve(roots):
    best = {}; pk = {}; seen = set(); frontier = list(roots); others = {}
    while True:
      while frontier:
          fetch(frontier)
          nxt = []
          for g, a, v in frontier:
              if (g, a, v) in seen: continue
              seen.add((g, a, v))
              p, deps = parse(g, a, v)
              if (g, a) not in best or vkey(v) > vkey(best[(g, a)]): best[(g, a)] = v; pk[(g, a)] = p
              for dg, da, dv, sc in deps:
                  if not dg.startswith('androidx.'):
                      if da in ('kotlin-stdlib-common',) or da.startswith('kotlin-test'): continue
                      if (dg, da) not in others or vkey(dv) > vkey(others[(dg, da)]): others[(dg, da)] = dv
                      continue
                  nxt.append((dg, da, dv))
          # only follow highest versions to avoid exploring stale ones needlessly (but keep exploring new maxima)
          frontier = [x for x in set(nxt) if x not in seen and (x[:2] not in best or vkey(x[2]) >= vkey(best[x[:2]]))]
      gmax = {}
      for (g, a), v in best.items():
          if g in ALIGN and (g, a) not in NOALIGN and (g not in gmax or vkey(v) > vkey(gmax[g])): gmax[g] = v
      for (g, a), v in list(best.items()):
          if g in gmax and (g, a) not in NOALIGN and v != gmax[g] and (g, a, gmax[g]) not in seen:
              if exists(g, a, gmax[g]): frontier.append((g, a, gmax[g]))
              else: print(f'# align: {g}:{a}:{gmax[g]} not served, keeping {v}', file=sys.stderr); seen.add((g, a, gmax[g]))
      if not frontier: break
    return best, pk, others
if __name__ == '__main__':
    roots = {}
    for line in open(sys.argv[1]):
        line = line.split('#')[0].strip()
        if not line: continue
        sc, gav = line.split()
        roots.setdefault(sc, []).append(tuple(gav.split(':')))
    main, mpk, mo = resolve(roots['main'])
    allb, apk, ao = resolve(roots['main'] + roots.get('test', []))
    for k, v in allb.items():  # unify versions
        if k in main: main[k] = v
    print('<!-- main (androidx, flattened) -->')
    for (g, a), v in sorted(main.items()):
        t = 'aar' if apk[(g, a)] == 'aar' else 'jar'
        print(f'{g}:{a}:{v}:{t}:compile')
    for (g, a), v in sorted(allb.items()):
        if (g, a) in main: continue
        t = 'aar' if apk[(g, a)] == 'aar' else 'jar'
        print(f'{g}:{a}:{v}:{t}:test')
    for (g, a), v in sorted(mo.items()): print(f'#other-main {g}:{a}:{v}')
    for (g, a), v in sorted(ao.items()):
        if (g, a) not in mo: print(f'#other-test {g}:{a}:{v}')
