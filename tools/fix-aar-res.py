"""Rewrites an AAR's res/values files into the forms that Debian's aapt v1 reads: <id> tags as
<item type="id">, <macro> values inlined where @macro/ names them, and no format on redeclared
framework attributes; layouts declare the ids that they name ahead."""
import glob, re, sys

for res in sys.argv[1:]:
    files = glob.glob(res + '/values*/*.xml')
    macros = {}
    texts = {}
    for f in files:
        t = open(f, encoding='utf-8').read()
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', t, re.S):
            macros[m.group(1)] = m.group(2).strip()
        texts[f] = t
    for f in glob.glob(res + '/*/*.xml'):
        t = texts.get(f) or open(f, encoding='utf-8').read()
        u = re.sub(r'<macro name="[^"]+">.*?</macro>', '', t, flags=re.S)
        for _ in range(3):
            u = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), u)
        u = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', u)
        u = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', u)
        u = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', u)
        if '/layout' in f:
            u = u.replace('"@id/', '"@+id/')
        if u != t:
            open(f, 'w', encoding='utf-8').write(u)
