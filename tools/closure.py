#!/usr/bin/env python3
# The start's blockers: the import closure of the given src/pending/java files (imports, same-package names,
# qualified names) over src/pending/java, and which of its files hold errors of their own in the last whole-tree
# check (the newer of target/check/errors.txt and target/latest/errors.txt). Usage: tools/closure.py [--list OUT] app/di/ServiceFactory.kt ...
# --list OUT writes the closure's paths to OUT, one a line.
import re,os,sys,collections
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)),'..'))
root='src/pending/java/'
files=[os.path.join(d,f) for d,_,fs in os.walk(root) for f in fs if f.endswith(('.kt','.java'))]
decl=collections.defaultdict(list)   # fqname -> the files that declare it
pkgfiles=collections.defaultdict(list)
info={}
fnames={}  # file -> the names it declares
for f in files:
    s=open(f,errors='ignore').read()
    m=re.search(r'^\s*package\s+([\w.]+)',s,re.M); pkg=m.group(1) if m else ''
    names=set(re.findall(r'^(?!\s)(?:[\w ]*?)(?:class|interface|object|enum class|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)',s,re.M))
    names.add(os.path.basename(f).rsplit('.',1)[0])
    for n in names: decl[pkg+'.'+n].append(f)
    fnames[f]=names
    pkgfiles[pkg].append(f)
    info[f]=(pkg,re.sub(r'"(?:[^"\\\n]|\\.)*"|/\*.*?\*/|//[^\n]*','',s,flags=re.S))  # strings and comments name no dependency
def deps(f):
    pkg,s=info[f]; out=set()
    for imp in re.findall(r'^import\s+(?:static\s+)?([\w.]+)',s,re.M):
        parts=imp.split('.')
        for i in range(len(parts),0,-1):
            k='.'.join(parts[:i])
            if k in decl: out.update(decl[k]); break
    toks=set(re.findall(r'\b\w+\b',s))-set(re.findall(r'\b(?:fun|val|var|class|object)\s+(\w+)',s))  # names the file declares itself
    for g in pkgfiles[pkg]:
        if g!=f and fnames[g]&toks: out.add(g)
    for fq in re.findall(r'\b((?:[a-z]\w*\.)+[A-Z]\w*)',s):
        if fq in decl: out.update(decl[fq])
    return out
ef=max((f for f in ('target/check/errors.txt','target/latest/errors.txt') if os.path.exists(f)),key=os.path.getmtime)
err=collections.Counter(os.path.relpath(l.split(':')[0]) for l in open(ef))
args=sys.argv[1:]
listout=args[1] if args[:1]==['--list'] else None
start=[root+x for x in (args[2:] if listout else args)]
seen=set(start); todo=list(start); parent={}
while todo:
    f=todo.pop()
    for g in deps(f):
        if g not in seen: seen.add(g); parent[g]=f; todo.append(g)
if listout: open(listout,'w').write('\n'.join(sorted(seen))+'\n')
bad=[(err[f],f) for f in seen if err[f]]
print('closure',len(seen),'with own Kotlin errors',len(bad),'java files',sum(1 for f in seen if f.endswith('.java')))
for n,f in sorted(bad,reverse=True):
    chain=[];g=f
    while g in parent and len(chain)<4: g=parent[g]; chain.append(os.path.basename(g))
    print(n,f.replace(root,''),'<-',' <- '.join(chain))
