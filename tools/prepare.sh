#!/bin/bash
# Bootstrap: pin versions Gradle-style, fetch every AAR in the closure, convert each to a jar beside it in the local Maven repository, unpack resources to aar-res/
set -euo pipefail
cd "$(dirname "$0")/.."
python3 tools/aar2repo.py /nonexistent ~/.m2/repository aar-res          # writes the aar-as-jar extension only
mkdir -p target/parcelize && cp tools/parcelize-pom.xml target/parcelize/pom.xml
(cd target/parcelize && mvn -B -q install)                        # parcelize plugin for the plain compiler
python3 tools/pin.py pom.xml                                      # -> <!--PINS--> block + target/aar-tree.txt
python3 - <<'PY'
import re, os, subprocess
m2 = os.path.expanduser('~/.m2/repository'); ga = {}
for l in open('target/aar-tree.txt').read().splitlines()[1:]:
    s = re.sub(r'^[|+\\\- ]*', '', l)
    if s.startswith('('): continue
    g, a, t, v = s.split(' ')[0].split(':')[:4]
    ga[(g, a)] = v
deps = ''
for (g, a), v in sorted(ga.items()):
    path = f"{m2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
    if not os.path.exists(path):  # a version pinned in dependencyManagement: the tree names it but fetches no pom
        subprocess.run(['mvn', '-B', '-q', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get',
                        f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'], check=True)
    pom = open(path).read()
    if '<packaging>aar</packaging>' in pom:
        deps += f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
os.makedirs('target/aar-dl', exist_ok=True)
open('target/aar-dl/pom.xml', 'w').write(f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>ardal.build</groupId><artifactId>aar-dl</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>{deps}</dependencies></project>''')
print(len(ga), 'artifacts in closure,', deps.count('<dependency>'), 'AARs')
PY
(cd target/aar-dl && rm -rf aars && mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies -DoutputDirectory=aars -Dmdep.useRepositoryLayout=true)
rm -rf aar-res.new && python3 tools/aar2repo.py target/aar-dl/aars ~/.m2/repository aar-res.new && rm -rf aar-res && mv aar-res.new aar-res
# a failed jar look-up made before the conversion is cached; forget it so the converted jar is found
find ~/.m2/repository -name '*.jar.lastUpdated' -delete; rm -f ~/.m2/repository/ardal/build/aar-as-jar/1/*.lastUpdated
