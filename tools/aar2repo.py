#!/usr/bin/env python3
"""Turn every *.aar under DL (maven repository layout) into a plain jar artifact
beside it in the local Maven repository REPO (same GAV, extension jar), and
unpack res/, R.txt and AndroidManifest.xml into RES/<groupId>/<artifactId>/.
Also writes ardal.build:aar-as-jar:1 (a codeless Maven extension mapping type aar ->
extension jar, on class path) into REPO."""
import os, sys, zipfile, shutil, io, re, subprocess
DL, REPO, RES = map(os.path.abspath, sys.argv[1:4])
M2 = os.path.expanduser('~/.m2/repository')
def put(rel, data):
    p = os.path.join(REPO, rel); os.makedirs(os.path.dirname(p), exist_ok=True)
    open(p, 'wb').write(data)
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Debian's framework-res.apk is API 29: the attributes it knows, so that newer ones can be dropped
DUMP = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
API29 = set(re.findall(r'android:attr/(\w+)', DUMP))
RES29 = set(re.findall(r'android:(\w+/\w+)', DUMP))
def known(m):
    return m.group(1) in API29 and all(r in RES29 for r in re.findall(r'@android:(\w+/\w+)', m.group(0)))
def fix_res(rd):
    for root, _, fs in os.walk(os.path.join(rd, 'res')):
        for f in fs:
            if not f.endswith('.xml'): continue
            p = os.path.join(root, f); t = open(p, encoding='utf-8').read()
            # aapt (v1) does not know aapt2's <id name=.../> shorthand
            t2 = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            # drop what names an android attribute newer than API 29
            t2 = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if known(m) else '', t2)
            t2 = re.sub(r'\s*<item name="(?:android:)?(\w+)"[^>]*>[^<]*</item>',
                        lambda m: m.group(0) if known(m) or 'android:' not in m.group(0).split('>')[0] and
                        all(r in RES29 for r in re.findall(r'@android:(\w+/\w+)', m.group(0))) else '', t2)
            t2 = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if known(m) else '', t2)
            # a resource for API 30 and up whose value is a newer framework resource: the base one stays
            if re.search(r'-v3\d', root):
                t2 = re.sub(r'\s*<(\w+) name="[^"]*"[^>]*>[^<]*@android:(\w+/\w+)[^<]*</\1>',
                            lambda m: m.group(0) if m.group(2) in RES29 else '', t2)
            if t2 != t: open(p, 'w', encoding='utf-8').write(t2)
n = 0
for root, _, files in (os.walk(DL) if os.path.isdir(DL) else []):
    for f in files:
        if not f.endswith('.aar'): continue
        rel = os.path.relpath(root, DL); parts = rel.split(os.sep)
        v, a, g = parts[-1], parts[-2], '.'.join(parts[:-2])
        z = zipfile.ZipFile(os.path.join(root, f))
        names = set(z.namelist())
        out = io.BytesIO(); seen = set()
        with zipfile.ZipFile(out, 'w', zipfile.ZIP_DEFLATED) as oj:
            srcs = [zipfile.ZipFile(io.BytesIO(z.read('classes.jar')))] if 'classes.jar' in names else []
            srcs += [zipfile.ZipFile(io.BytesIO(z.read(x))) for x in sorted(names) if x.startswith('libs/') and x.endswith('.jar')]
            for s in srcs:
                for e in s.infolist():
                    if e.filename in seen or e.is_dir(): continue
                    seen.add(e.filename); oj.writestr(e, s.read(e))
        put(f'{rel}/{a}-{v}.jar', out.getvalue())
        # a jar with no origin on record counts as installed here, for every repository
        rr = os.path.join(REPO, rel, '_remote.repositories')
        if os.path.exists(rr):
            open(rr, 'w').writelines(l for l in open(rr) if not l.startswith(f'{a}-{v}.jar>'))
        rd = os.path.join(RES, g, a); shutil.rmtree(rd, ignore_errors=True); os.makedirs(rd)
        for x in names:
            if x.startswith('res/') or x in ('R.txt', 'AndroidManifest.xml'):
                if x.endswith('/'): continue
                t = os.path.join(rd, x); os.makedirs(os.path.dirname(t), exist_ok=True)
                open(t, 'wb').write(z.read(x))
        fix_res(rd)
        n += 1
put('ardal/build/aar-as-jar/1/aar-as-jar-1.pom', b'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>ardal.build</groupId><artifactId>aar-as-jar</artifactId><version>1</version></project>''')
ext = io.BytesIO()
with zipfile.ZipFile(ext, 'w') as e:
    e.writestr('META-INF/plexus/components.xml', '''<component-set><components><component>
  <role>org.apache.maven.artifact.handler.ArtifactHandler</role><role-hint>aar</role-hint>
  <implementation>org.apache.maven.artifact.handler.DefaultArtifactHandler</implementation>
  <configuration><type>aar</type><extension>jar</extension><packaging>aar</packaging>
    <language>java</language><addedToClasspath>true</addedToClasspath></configuration>
</component></components></component-set>''')
put('ardal/build/aar-as-jar/1/aar-as-jar-1.jar', ext.getvalue())
print(f'converted {n} aars into {REPO}')
