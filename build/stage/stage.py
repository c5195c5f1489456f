#!/usr/bin/env python3
# Staged build: compiles all sources with javac (jar class path from the pom, AAR classes from target/aar,
# never target/classes), drops files with errors until the rest compiles; same for src/test/java.
# Then setexcl.py writes the lists into pom.xml and readme_excl.py into README.md.
"""Finds the set of main sources that compile together: drops files with errors until none remain.
Usage: stage.py [repo]  -> writes repo/target/stage-excluded.txt (paths relative to src/main/java)"""
import os, re, subprocess, sys
repo = sys.argv[1] if len(sys.argv) > 1 else '.'
src = f'{repo}/src/main/java'
import glob
# AAR classes from their jars, never target/classes (it may hold stale classes of excluded files)
import hashlib
deps = re.search(r'<dependencies>.*?</dependencies>', open(f'{repo}/pom.xml').read(), re.S).group(0)
cpf = f'{repo}/target/cpjars-{hashlib.md5(deps.encode()).hexdigest()}.txt'
if not os.path.exists(cpf):
    subprocess.run(['mvn', '-B', '-q', '-f', f'{repo}/pom.xml', 'dependency:build-classpath', f'-Dmdep.outputFile={cpf}.raw'], capture_output=True)
    open(cpf, 'w').write(':'.join(j for j in open(cpf + '.raw').read().strip().split(':') if not j.endswith('.aar')))
jars = open(cpf).read().strip()
cp = ':'.join(sorted(g for g in glob.glob(f'{repo}/target/aar/*/classes.jar') if '/monitor-' not in g)) + ':' + jars
allf = []
for root, _, files in os.walk(src):
    for fn in files:
        if fn.endswith('.java'): allf.append(os.path.relpath(os.path.join(root, fn), src))
excluded = {f for f in allf if re.search(r'(^|/)R(\$\w+)?\.java$', f)}
gen = [os.path.join(r, f) for r, _, fs in os.walk(f'{repo}/target/generated-sources/r') for f in fs]
gen += [os.path.join(r, f) for r, _, fs in os.walk(f'{repo}/stubs') for f in fs if f.endswith('.java')]
out = '/tmp/stage-out-' + str(os.getpid())
it = 0
while True:
    it += 1
    files = [os.path.join(src, f) for f in allf if f not in excluded]
    open(f'/tmp/stage-args-{os.getpid()}', 'w').write('\n'.join(files + gen))
    subprocess.run(['rm', '-rf', out]); os.makedirs(out)
    r = subprocess.run(['javac', '-d', out, '-cp', cp, '-nowarn', '-Xmaxerrs', '1000000', '-proc:none', '-encoding', 'UTF-8', f'@/tmp/stage-args-{os.getpid()}'], capture_output=True, text=True)
    bad = set()
    for m in re.finditer(r'^(\S+\.java):\d+: error:', r.stderr, re.M):
        p = os.path.relpath(m.group(1), src)
        if not p.startswith('..'): bad.add(p)
    print(f'iter {it}: {len(files)} files, {len(bad)} with errors', file=sys.stderr)
    if r.returncode == 0: break
    if not bad: print(r.stderr[-3000:]); sys.exit(1)
    excluded |= bad
open(f'{repo}/target/stage-excluded.txt', 'w').write('\n'.join(sorted(excluded)) + '\n')
# tests: those that don't compile against the staged main classes stay out too
tsrc = f'{repo}/src/test/java'
tests = [os.path.relpath(os.path.join(r, f), tsrc) for r, _, fs in os.walk(tsrc) for f in fs if f.endswith('.java')]
texcl = set()
tout = out + '-t'
mon = ':'.join(glob.glob(f'{repo}/target/aar/monitor-*/classes.jar'))
while tests:
    files = [os.path.join(tsrc, f) for f in tests if f not in texcl]
    if not files: break
    subprocess.run(['rm', '-rf', tout]); os.makedirs(tout)
    r = subprocess.run(['javac', '-d', tout, '-cp', out + ':' + cp + ':' + mon, '-nowarn', '-proc:none', '-encoding', 'UTF-8'] + files, capture_output=True, text=True)
    if r.returncode == 0: break
    bad = {os.path.relpath(m.group(1), tsrc) for m in re.finditer(r'^(\S+\.java):\d+: error:', r.stderr, re.M)}
    bad = {b for b in bad if not b.startswith('..')}
    if not bad: print(r.stderr[-2000:]); sys.exit(1)
    texcl |= bad
open(f'{repo}/target/stage-test-excluded.txt', 'w').write(''.join(t + '\n' for t in sorted(texcl)))
print(f'tests out of the build: {len(texcl)}', file=sys.stderr)
print(f'in build: {len(allf) - len(excluded)}, excluded: {len(excluded)}', file=sys.stderr)
