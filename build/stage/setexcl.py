#!/usr/bin/env python3
"""Writes the excluded list (one path per line, relative to src/main/java) into pom.xml's compiler excludes."""
import re, sys
repo = sys.argv[1] if len(sys.argv) > 1 else '.'
lst = sys.argv[2] if len(sys.argv) > 2 else f'{repo}/target/stage-excluded.txt'
ex = [l.strip() for l in open(lst) if l.strip()]
pom = open(f'{repo}/pom.xml').read()
body = ''.join(f'<exclude>{e}</exclude>\n' for e in ex)
pom = re.sub(r'(<excludes>\n)(.*?)(</excludes>)', lambda m: m.group(1) + body + m.group(3), pom, flags=re.S)
import os
tl = f'{repo}/target/stage-test-excluded.txt'
tex = [l.strip() for l in open(tl) if l.strip()] if os.path.exists(tl) else []
tbody = ''.join(f'<testExclude>{e}</testExclude>\n' for e in tex)
if '<testExcludes>' not in pom:
    pom = pom.replace('</excludes>', '</excludes>\n<testExcludes>\n</testExcludes>')
pom = re.sub(r'(<testExcludes>\n)(.*?)(</testExcludes>)', lambda m: m.group(1) + tbody + m.group(3), pom, flags=re.S)
open(f'{repo}/pom.xml', 'w').write(pom)
print(len(ex))
